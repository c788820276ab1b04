/*
 * Reply bean for join records: the envelope plus rows, each with nickname, headpic, created_at and
 * an int times.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class CommodityJoinRecordBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        /**
         * An int, unlike the String joinintimes in CommodityDetailBean's WinnerBean.
         */
        private int times;
        private String created_at;
        private String headpic;

        public String getNickname() {
            return nickname;
        }

        public int getTimes() {
            return times;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHeadpic() {
            return headpic;
        }
    }
}
