/*
 * Reply bean for a purchase: the envelope plus one data object holding a balance string and a
 * gthumbimg string.
 */
package com.garvonix.qlbuy.bean;

public class CommodityBuyBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String gthumbimg;

        public String getBalance() {
            return balance;
        }

        public String getGthumbimg() {
            return gthumbimg;
        }
    }
}
