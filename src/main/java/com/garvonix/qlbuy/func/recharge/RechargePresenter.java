/*
 * Drives the recharge screen. It loads the payment methods and the recharge info, creates a
 * recharge order through the model, and then hands that order to the Alipay or WeChat SDK. Each
 * request is an Rx subscription passed to addSubscrebe. The view gets a success callback only when
 * the response code is 200, and a fail callback otherwise. PayTask.pay is a blocking call, so
 * Alipay runs on a worker thread and its raw result comes back through mHandler; only a success
 * status goes on to be reported to the server by returnAlipayResult.
 */
package com.garvonix.qlbuy.func.recharge;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.AliPayResult;
import com.garvonix.qlbuy.bean.AliPayResultDetailBean;
import com.garvonix.qlbuy.bean.PayCallBackBean;
import com.garvonix.qlbuy.bean.PayWayBean;
import com.garvonix.qlbuy.bean.RechargeBean;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.bean.WechatPayInfoBean;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import rx.Subscription;
import rx.functions.Action1;

public class RechargePresenter extends BasePresenter implements RechargeContract.IPresenter {
    /**
     * Value of Message.what that marks a message carrying an Alipay result string from the pay
     * thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private RechargeContract.IView mView;
    private RechargeContract.IModel mModel;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter, and handleMessage runs there. Messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay; AliPayResult splits it
                    // into the result part and the status part.
                    AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
                    String resultInfo = aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        LogUtil.i("支付宝支付成功");
                        // Only this branch notifies the server. The result string is passed on so
                        // it can later be parsed into the detail bean.
                        returnAlipayResult(resultInfo, resultStatus);
                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        LogUtil.i("支付结果确认中");
                        // This status only shows a toast: the view gets neither a success nor a
                        // failure, and no server call is made.
                        ToastUtil.showShort("支付结果确认中");
                    } else {
                        // Any other status ends here, including a null status, because
                        // TextUtils.equals returns false on null.
                        mView.payFail("支付失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * The model is created here, and the view is kept for every callback the presenter makes.
     */
    public RechargePresenter(RechargeContract.IView view) {
        mView = view;
        mModel = new RechargeModel();
    }

    @Override
    public void getPayWay() {
        Subscription subscription = mModel.payWay()
                .compose(RxSchedulersUtil.<PayWayBean>applyComputationSchedulers())
                .subscribe(new Action1<PayWayBean>() {
                    @Override
                    public void call(PayWayBean payWayBean) {
                        // Any non-200 code passes the server's message to the view; a transport
                        // error below shows the network error and also reports the throwable's
                        // message.
                        if (payWayBean.getCode() == 200) {
                            mView.getPayWaySuccess(payWayBean);
                        } else {
                            mView.getPayWayFail(payWayBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                        mView.getPayWayFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void recharge(final Activity activity, final int type, final String price) {
        Subscription subscription = mModel.recharge(type, price)
                .compose(RxSchedulersUtil.<RechargeBean>applyComputationSchedulers())
                .subscribe(new Action1<RechargeBean>() {
                    @Override
                    public void call(RechargeBean rechargeBean) {
                        if (rechargeBean.getCode() == 200) {
                            // Called before payment starts, so it signals that the order was
                            // created, not that it was paid.
                            mView.rechargeSuccess(rechargeBean);
                            if (type == 1) {
                                toAliPay(activity, rechargeBean.getData().getAli());
                            } else if (type == 2) {
                                toWechatPay(rechargeBean.getData().getWxpay(), rechargeBean.getData().getOut_trade_no(), price);
                            }
                        } else {
                            mView.rechargeFail(rechargeBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network error the view only sees the network error; rechargeFail is
                        // not called.
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRechargeInfo() {
        Subscription subscription = mModel.rechargeInfo()
                .compose(RxSchedulersUtil.<RechargeInfoBean>applyComputationSchedulers())
                .subscribe(new Action1<RechargeInfoBean>() {
                    @Override
                    public void call(RechargeInfoBean rechargeInfoBean) {
                        if (rechargeInfoBean.getCode() == 200) {
                            mView.getRechargeInfoSuccess(rechargeInfoBean);
                        } else {
                            mView.getRechargeInfoFail(rechargeInfoBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike getPayWay and recharge, an error here skips showNetWorkError and
                        // only reports the message.
                        mView.getRechargeInfoFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Sends nothing and calls payFail if the WeChat app is missing or does not support the API.
     * Otherwise it copies the server's prepay fields into a PayReq one by one. sendReq returns no
     * payment outcome here, so the order number and amount are left on App as a WechatPayInfoBean.
     */
    private void toWechatPay(RechargeBean.DataBean.WxpayBean wxpay, final String orderNumber, final String orderAmount) {
        if (!App.getInstance().getWeixinApi().isWXAppInstalled()) {
            mView.payFail("未安装微信");
        } else if (!App.getInstance().getWeixinApi().isWXAppSupportAPI()) {
            mView.payFail("微信版本过低");
        } else {
            LogUtil.i("开始微信支付" + wxpay.toString() + " , YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId = wxpay.getPrepayid();
            request.packageValue = wxpay.getPackages();
            request.nonceStr = wxpay.getNoncestr();
            request.timeStamp = wxpay.getTimestamp();
            request.sign = wxpay.getSign();
            App.getInstance().getWeixinApi().sendReq(request);
            App.getInstance().setWechatPayInfoBean(new WechatPayInfoBean(orderNumber, orderAmount));
        }
    }

    /**
     * Starts a new thread on every call. The true argument to pay asks the SDK to show its own
     * loading UI while paying.
     */
    private void toAliPay(final Activity activity, final String payInfo) {
        LogUtil.i("开始支付宝支付");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler so that the view is updated on the handler's
                // thread rather than on this worker.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reports a successful Alipay result to the server. A 200 reply parses the same result string
     * as JSON into AliPayResultDetailBean for alipaySuccess. It also updates the App bean's
     * pay-password flag from the reply's set_paypwd. Any other reply or an error calls payFail.
     */
    private void returnAlipayResult(final String result, String resultStatus) {
        LogUtil.i("支付宝支付结果：" + result + "," + resultStatus);
        Subscription subscription = mModel.alipayReturn(resultStatus, result)
                .compose(RxSchedulersUtil.<PayCallBackBean>applyComputationSchedulers())
                .subscribe(new Action1<PayCallBackBean>() {
                    @Override
                    public void call(PayCallBackBean payCallBackBean) {
                        if (payCallBackBean.getCode() == 200) {
                            Gson gson = new Gson();
                            AliPayResultDetailBean aliPayResultDetailBean = gson.fromJson(result, AliPayResultDetailBean.class);
                            mView.alipaySuccess(1, aliPayResultDetailBean);
                            App.getInstance().getAppBean().setHavePayPassword(payCallBackBean.getData().getSet_paypwd());
                        } else {
                            mView.payFail(payCallBackBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.payFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }
}
