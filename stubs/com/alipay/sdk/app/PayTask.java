package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (not served). Alipay can't be had, so every order comes back
 * unpaid, as when the user leaves the cashier: resultStatus 6001.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={用户中途取消}";
    }
}
