/*
 * Defines the three roles of the recharge screen. The presenter takes requests from the view,
 * fetches through the model's rx Observables and answers through the IView success and fail
 * callbacks. As RechargeActivity uses it, payType is 1 for Alipay and 2 for WeChat.
 */
package com.garvonix.qlbuy.func.recharge;

import android.app.Activity;

import com.garvonix.qlbuy.bean.AliPayResultDetailBean;
import com.garvonix.qlbuy.bean.PayCallBackBean;
import com.garvonix.qlbuy.bean.PayWayBean;
import com.garvonix.qlbuy.bean.RechargeBean;
import com.garvonix.qlbuy.bean.RechargeInfoBean;

import rx.Observable;

public class RechargeContract {

    public interface IView {

        void getPayWaySuccess(PayWayBean payWayBean);

        void getPayWayFail(String msg);

        void rechargeSuccess(RechargeBean rechargeBean);

        void rechargeFail(String msg);

        /**
         * Called for failures after an order was placed; the view treats it as the end of the
         * payment.
         */
        void payFail(String msg);

        void alipaySuccess(int payType, AliPayResultDetailBean aliPayResultDetailBean);

        void wechatpaySuccess();

        void getRechargeInfoSuccess(RechargeInfoBean rechargeInfoBean);

        void getRechargeInfoFail(String msg);

    }

    public interface IPresenter {
        void getPayWay();

        /**
         * price is the decimal string the view built from its selected whole amount, for example
         * "50".
         */
        void recharge(Activity activity, int payType, String price);

        void getRechargeInfo();
    }

    public interface IModel {
        Observable<PayWayBean> payWay();

        Observable<RechargeBean> recharge(int type, String price);

        Observable<PayCallBackBean> alipayReturn(String requestCode, String postData);

        Observable<RechargeInfoBean> rechargeInfo();
    }
}
