/*
 * Holds the winningFind reply for one gpid: status, plus the winner's nickname, headpic, luckyno,
 * joinintimes and opened_at. Apart from headpic, these are exactly the fields WinningBean.DataBean
 * exposes setters for.
 */
package com.garvonix.qlbuy.bean;

public class WinningFindBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String nickname;
        private String luckyno;
        private String joinintimes;
        private String headpic;
        private String opened_at;

        public int getStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public String getJoinintimes() {
            return joinintimes;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getOpened_at() {
            return opened_at;
        }
    }
}
