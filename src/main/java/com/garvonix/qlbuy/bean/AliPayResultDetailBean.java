package com.garvonix.qlbuy.bean;

/**
 * Alipay's result JSON; no member is read.
 */
public class AliPayResultDetailBean {
}
