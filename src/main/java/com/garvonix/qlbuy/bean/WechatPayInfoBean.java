/*
 * Holds a recharge order's number and amount as strings. The number is the value
 * checkWechatPayStatus sends as out_trade_no.
 */
package com.garvonix.qlbuy.bean;

/**
 * The recharge order waiting for WeChat's answer.
 */
public class WechatPayInfoBean {
    private String orderNum;
    private String orderAmount;

    public WechatPayInfoBean(String orderNum, String orderAmount) {
        this.orderNum = orderNum;
        this.orderAmount = orderAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
