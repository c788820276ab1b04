package com.garvonix.qlbuy.bean;

/**
 * The reply envelope {code, message}; beans with a payload add their own data.
 */
public class BaseRequestBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
