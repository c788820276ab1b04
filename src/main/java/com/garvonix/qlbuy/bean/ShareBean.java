/*
 * Fixed value read only through getters. The constructor sets url, title, content, imgUrl and
 * iconRes once, and there are no setters.
 */
package com.garvonix.qlbuy.bean;

/**
 * What the invitation shares: link, title, text and image.
 */
public class ShareBean {
    private String url;
    private String title;
    private String content;
    private String imgUrl;
    private int iconRes;

    /**
     * Each argument is stored as given with no checks, so any string may be null.
     */
    public ShareBean(String url, String title, String content, String imgUrl, int iconRes) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.iconRes = iconRes;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
