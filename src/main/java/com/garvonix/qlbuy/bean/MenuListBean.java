/*
 * Reply bean for menu entries: the envelope plus rows with icon, title, url and an int type.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class MenuListBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String title;
        private String url;
        /**
         * An int whose meaning is not fixed in this class.
         */
        private int type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }
}
