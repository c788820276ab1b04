/*
 * Holds one page of winningRecord rows, the user's prizes. Each row has a thumbnail, title,
 * luckyno, issue, opened_at, the currentsetp value also found in WinningDetailBean's good_status,
 * and gpid. gpid is the id that deliVeryDetail, setDeliVeryAddress and confirmDeliVery take. Note
 * it is spelled gpid here but gp_id in WinningBean.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class WinningRecordBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gthumbimg;
        private String gtitle;
        private String luckyno;
        private String issue;
        private String opened_at;
        private int currentsetp;
        private int gpid;

        public String getGthumbimg() {
            return gthumbimg;
        }

        public String getGtitle() {
            return gtitle;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public String getIssue() {
            return issue;
        }

        public String getOpened_at() {
            return opened_at;
        }

        public int getCurrentsetp() {
            return currentsetp;
        }

        public int getGpid() {
            return gpid;
        }
    }
}
