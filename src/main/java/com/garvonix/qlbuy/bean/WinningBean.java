/*
 * Holds one page of winningList rows, each describing a goods period by thumbnail, title, issue,
 * join count, gp_id and kai_time, along with the winner's nickname, luckyno and opened_at. Unlike
 * most reply beans, several fields have setters. The settable joinintimes, status, nickname,
 * luckyno and opened_at are the same fields WinningFindBean returns for one gpid, so a row can be
 * updated in place from that reply.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class WinningBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gthumbimg;
        private String gtitle;
        private String issue;
        private String joinintimes;
        private int status;
        private String nickname;
        private String luckyno;
        private String opened_at;
        /**
         * kai_time has only a getter, so it keeps the server's value. countDownTime has a setter
         * and can be changed on the client independently.
         */
        private long kai_time;
        private int gp_id;
        private long countDownTime;

        public String getGthumbimg() {
            return gthumbimg;
        }

        public String getGtitle() {
            return gtitle;
        }

        public String getIssue() {
            return issue;
        }

        /**
         * joinintimes is a String here but an int in WinningDetailBean.GoodInfoBean, so values
         * need converting between the two.
         */
        public String getJoinintimes() {
            return joinintimes;
        }

        public void setJoinintimes(String joinintimes) {
            this.joinintimes = joinintimes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLuckyno() {
            return luckyno;
        }

        public void setLuckyno(String luckyno) {
            this.luckyno = luckyno;
        }

        public String getOpened_at() {
            return opened_at;
        }

        public void setOpened_at(String opened_at) {
            this.opened_at = opened_at;
        }

        public long getKai_time() {
            return kai_time;
        }

        public int getGp_id() {
            return gp_id;
        }

        public long getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(long countDownTime) {
            this.countDownTime = countDownTime;
        }
    }
}
