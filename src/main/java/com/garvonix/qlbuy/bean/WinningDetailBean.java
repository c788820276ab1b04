/*
 * Holds the deliVeryDetail reply for one won period in four parts. good_status holds the current
 * step value and the time text of each step. good_info describes the goods, issue, join count and
 * winning number. address holds name, phone and address text. delivery holds gtitle, channel and
 * number. Gson fills each part from the nested object of the same name.
 */
package com.garvonix.qlbuy.bean;

public class WinningDetailBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Gson leaves any part the reply omits as null, so check each nested getter's result before
     * reading through it.
     */
    public static class DataBean {
        private GoodStatusBean good_status;
        private GoodInfoBean good_info;
        private AddressBean address;
        private DeliveryBean delivery;

        public GoodStatusBean getGood_status() {
            return good_status;
        }

        public GoodInfoBean getGood_info() {
            return good_info;
        }

        public AddressBean getAddress() {
            return address;
        }

        public DeliveryBean getDelivery() {
            return delivery;
        }

        /**
         * The five times are kept as the server's text, not parsed. A time missing from the reply
         * stays null.
         */
        public static class GoodStatusBean {
            /**
             * The name is spelled currentsetp to match the reply key. Renaming it would stop Gson
             * from filling it. WinningRecordBean rows carry the same value under the same name.
             */
            private int currentsetp;
            private String opened_at;
            private String applied_at;
            private String send_at;
            private String confirmed_at;
            private String shared_at;

            public int getCurrentsetp() {
                return currentsetp;
            }

            public String getOpened_at() {
                return opened_at;
            }

            public String getApplied_at() {
                return applied_at;
            }

            public String getSend_at() {
                return send_at;
            }

            public String getConfirmed_at() {
                return confirmed_at;
            }

            public String getShared_at() {
                return shared_at;
            }
        }

        public static class GoodInfoBean {
            private String gtitle;
            private String issue;
            /**
             * Here joinintimes is an int, while WinningBean and WinningFindBean keep it as a
             * String.
             */
            private int joinintimes;
            private String luckyno;
            private String opened_at;
            private String gthumbimg;

            public String getGtitle() {
                return gtitle;
            }

            public String getIssue() {
                return issue;
            }

            public int getJoinintimes() {
                return joinintimes;
            }

            public String getLuckyno() {
                return luckyno;
            }

            public String getOpened_at() {
                return opened_at;
            }

            public String getGthumbimg() {
                return gthumbimg;
            }
        }

        /**
         * Carries only name, tel and address. The extra surname and location fields that
         * addAddress sends do not appear in this reply.
         */
        public static class AddressBean {
            private String name;
            private String tel;
            private String address;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Carries the goods title, a channel and a number as text, read only through getters.
         */
        public static class DeliveryBean {
            private String gtitle;
            private String channel;
            private String number;

            public String getGtitle() {
                return gtitle;
            }

            public String getChannel() {
                return channel;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
