/*
 * Reply bean for commission details: the envelope plus a list of rows, each with operate_desc,
 * status, created_at and commision.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class CommissionDetailBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String operate_desc;
        /**
         * status and commision are Strings kept as received; no parsing or formatting happens
         * here.
         */
        private String status;
        private String created_at;
        private String commision;

        public String getOperate_desc() {
            return operate_desc;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCommision() {
            return commision;
        }
    }
}
