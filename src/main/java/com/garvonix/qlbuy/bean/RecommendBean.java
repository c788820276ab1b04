package com.garvonix.qlbuy.bean;

import java.util.List;

public class RecommendBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gtitle;
        private String gthumbimg;
        private int eachprice;
        private int type;
        private int percent;
        private int gpid;
        private int next_gpid;
        private int remaintimes;
        private int totaltimes;

        public String getGtitle() {
            return gtitle;
        }

        public String getGthumbimg() {
            return gthumbimg;
        }

        public int getEachprice() {
            return eachprice;
        }

        public int getType() {
            return type;
        }

        public int getPercent() {
            return percent;
        }

        public int getGpid() {
            return gpid;
        }

        public int getNext_gpid() {
            return next_gpid;
        }

        public int getRemaintimes() {
            return remaintimes;
        }

        public int getTotaltimes() {
            return totaltimes;
        }
    }
}
