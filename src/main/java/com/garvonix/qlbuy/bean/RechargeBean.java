/*
 * Reply bean for starting a recharge: the envelope plus one data object with an ali string, a
 * wxpay object and out_trade_no.
 */
package com.garvonix.qlbuy.bean;

public class RechargeBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ali;
        /**
         * ali and wxpay are separate members; either stays null when the reply leaves it out.
         */
        private WxpayBean wxpay;
        /**
         * A String kept as given.
         */
        private String out_trade_no;

        public String getAli() {
            return ali;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        /**
         * Holds the WeChat payment parameters as received: appid, partnerid, prepayid, packages,
         * noncestr, timestamp and sign, all Strings, with getters only.
         */
        public static class WxpayBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String packages;
            private String noncestr;
            /**
             * A String, not a number; nothing here converts it.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackages() {
                return packages;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
