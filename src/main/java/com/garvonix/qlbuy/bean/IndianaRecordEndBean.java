/*
 * Reply bean listing records: the envelope plus rows with cover, title, issue, times, luckyarray,
 * headpic, nickname, luckyno, joinintimes and opened_at.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class IndianaRecordEndBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String title;
        /**
         * A String, not a number; no parsing happens here.
         */
        private String issue;
        private int times;
        /**
         * A list of strings, while luckyno below is a single String.
         */
        private List<String> luckyarray;
        private String headpic;
        private String nickname;
        private String luckyno;
        /**
         * An int here, whereas CommodityDetailBean's WinnerBean keeps joinintimes as a String.
         */
        private int joinintimes;
        private String opened_at;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getIssue() {
            return issue;
        }

        public int getTimes() {
            return times;
        }

        public List<String> getLuckyarray() {
            return luckyarray;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public int getJoinintimes() {
            return joinintimes;
        }

        public String getOpened_at() {
            return opened_at;
        }
    }
}
