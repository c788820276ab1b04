/*
 * Hands each recharge request to HttpHelper.getApiHelper() and returns its Observable as is, with
 * no subscribing, threading or mapping here. The presenter decides when a call runs by
 * subscribing. Parameter names differ from IModel's, but the values are passed straight through in
 * the same order.
 */
package com.garvonix.qlbuy.func.recharge;

import com.garvonix.qlbuy.bean.PayCallBackBean;
import com.garvonix.qlbuy.bean.PayWayBean;
import com.garvonix.qlbuy.bean.RechargeBean;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class RechargeModel implements RechargeContract.IModel {
    @Override
    public Observable<PayWayBean> payWay() {
        return HttpHelper.getApiHelper().payWay();
    }

    @Override
    public Observable<RechargeBean> recharge(int payType, String price) {
        return HttpHelper.getApiHelper().recharge(payType, price);
    }

    @Override
    public Observable<PayCallBackBean> alipayReturn(String result_code, String post_data) {
        return HttpHelper.getApiHelper().alipayReturn(result_code, post_data);
    }

    @Override
    public Observable<RechargeInfoBean> rechargeInfo() {
        return HttpHelper.getApiHelper().rechargeInfo();
    }
}
