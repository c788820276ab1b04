/*
 * Reply bean listing records with gpid, next_gpid, cover, title, issue, times, luckyarray and
 * percent per row; it repeats several fields of IndianaRecordEndBean but shares no type with it.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class IndianaRecordGoingBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gpid;
        /**
         * A second int id beside gpid, as in CommodityListBean and CommodityDetailBean.
         */
        private int next_gpid;
        private String cover;
        private String title;
        private String issue;
        private int times;
        private List<String> luckyarray;
        /**
         * An int kept as given.
         */
        private int percent;

        public int getGpid() {
            return gpid;
        }

        public int getNext_gpid() {
            return next_gpid;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getIssue() {
            return issue;
        }

        public int getTimes() {
            return times;
        }

        public List<String> getLuckyarray() {
            return luckyarray;
        }

        public int getPercent() {
            return percent;
        }
    }
}
