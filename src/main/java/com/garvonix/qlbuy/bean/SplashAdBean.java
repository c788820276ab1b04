/*
 * Holds the splashAdImg reply: an image URL, a title, a link URL and isopen. isopen is an int flag
 * kept exactly as the server sends it, with no conversion here.
 */
package com.garvonix.qlbuy.bean;

public class SplashAdBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgurl;
        private int isopen;
        private String title;
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public int getIsopen() {
            return isopen;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
