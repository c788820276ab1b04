package com.garvonix.qlbuy.common;

/**
 * The shop server's API, reached through HttpHelper.getApiHelper(). Every reply is
 * {code, message, data}; code 200 is success.
 */
public interface ApiHelper {
}
