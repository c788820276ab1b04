/*
 * Reply bean for recharge records: the envelope plus rows with amount and created_at as Strings
 * and an int ptype.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class RechargeRecordBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String created_at;
        /**
         * An int whose meaning is not fixed in this class.
         */
        private int ptype;

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPtype() {
            return ptype;
        }
    }
}
