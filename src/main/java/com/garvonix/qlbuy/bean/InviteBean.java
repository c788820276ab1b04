/*
 * Reply bean for invite data: the envelope plus one data object with invitenum, commision, tel,
 * invitecode, url, desc, banner and a note list.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class InviteBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int invitenum;
        /**
         * A String, as in CommissionDetailBean; invitenum beside it is an int.
         */
        private String commision;
        private String tel;
        private String invitecode;
        private String url;
        private String desc;
        /**
         * Each NoteBean holds one line of text; RechargeInfoBean defines its own NoteBean of the
         * same shape, and the two types are not interchangeable.
         */
        private List<NoteBean> note;
        private String banner;

        public int getInvitenum() {
            return invitenum;
        }

        public String getCommision() {
            return commision;
        }

        public String getTel() {
            return tel;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public List<NoteBean> getNote() {
            return note;
        }

        public String getBanner() {
            return banner;
        }

        public static class NoteBean {
            private String line;

            public String getLine() {
                return line;
            }
        }
    }
}
