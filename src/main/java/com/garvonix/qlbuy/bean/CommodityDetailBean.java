/*
 * Reply bean for one commodity's detail: the envelope plus a single data object with ids, price
 * and count fields, an image list, status and percent, two timing fields, and two nested objects,
 * winner and ownInfo. Every member is read through getters; no type here has setters or logic.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class CommodityDetailBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int gpid;
        private int gid;
        private String calculationDetails;
        private String imgurl;
        /**
         * eachprice, remaintimes and totaltimes are ints as given; percent below is its own field
         * and is not computed from them here.
         */
        private int eachprice;
        private int remaintimes;
        private int totaltimes;
        private String gtitle;
        private int next_gpid;
        private List<String> gimgs;
        private int status;
        private int percent;
        /**
         * The only long field; opened_at carries time as a String instead, and no code here
         * relates the two.
         */
        private long kai_time;
        private String opened_at;
        /**
         * Both nested objects stay null when the reply leaves them out.
         */
        private WinnerBean winner;
        private OwnInfoBean ownInfo;

        public int getGpid() {
            return gpid;
        }

        public int getGid() {
            return gid;
        }

        public String getCalculationDetails() {
            return calculationDetails;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getEachprice() {
            return eachprice;
        }

        public int getRemaintimes() {
            return remaintimes;
        }

        public int getTotaltimes() {
            return totaltimes;
        }

        public String getGtitle() {
            return gtitle;
        }

        public int getNext_gpid() {
            return next_gpid;
        }

        public List<String> getGimgs() {
            return gimgs;
        }

        public int getStatus() {
            return status;
        }

        public int getPercent() {
            return percent;
        }

        public long getKai_time() {
            return kai_time;
        }

        public String getOpened_at() {
            return opened_at;
        }

        public WinnerBean getWinner() {
            return winner;
        }

        public OwnInfoBean getOwnInfo() {
            return ownInfo;
        }

        public static class WinnerBean {
            private String headpic;
            private String nickname;
            /**
             * A String here, while CommodityJoinRecordBean and IndianaRecordEndBean hold their
             * counts as ints.
             */
            private String joinintimes;
            private String luckyno;

            public String getHeadpic() {
                return headpic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getJoinintimes() {
                return joinintimes;
            }

            public String getLuckyno() {
                return luckyno;
            }
        }

        public static class OwnInfoBean {
            private int times;
            /**
             * A list of strings, whereas WinnerBean.luckyno is a single string.
             */
            private List<String> luckyno;

            public int getTimes() {
                return times;
            }

            public List<String> getLuckyno() {
                return luckyno;
            }
        }
    }
}
