/*
 * Reply bean for banners: the envelope plus rows with img, an int type, url, desc and an int gid.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class IndianaBannerBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * An int whose meaning is not fixed in this class; url and gid both come with every row.
         */
        private int type;
        private String url;
        private String desc;
        private int gid;

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public int getGid() {
            return gid;
        }
    }
}
