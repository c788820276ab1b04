/*
 * Receives WeChat Pay results and confirms them with the server. The SDK calls onResp through
 * handleIntent. On a successful type-5 response, it reads the order stored in App's
 * WechatPayInfoBean, shows a progress dialog and calls checkWechatPayStatus; that subscription is
 * kept in a CompositeSubscription that is released in onDestroy. A server code of 200 clears the
 * stored order, updates the pay-password flag and shows RechargeSuccessDialog; every other outcome
 * ends in an alert that finishes the activity. Started with a "payType" extra of 1, it shows the
 * success dialog directly, and the back key returns to MainActivity.
 */
package com.garvonix.qlbuy.wxapi;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.PayCallBackBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.AlertDialogUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.RechargeSuccessDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;
    private String date, orderNum, company, amount;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Taken from the "payType" extra in initData; it is then set to 2 when WeChat reports a
     * successful payment.
     */
    private int payType;

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.i("onReq:" + baseReq);
    }

    //支付结果
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.i("onResp：" + baseResp.getType() + "错误：" + baseResp.errCode + "," + baseResp.errStr);
        switch (baseResp.getType()) {
            // Type 5 is handled as the pay response; other response types are only logged.
            case 5: // 微信支付
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        payType = 2;//微信支付成功
                        ProgressDialogUtil.show(this);
                        // The server check needs stored pay info with a non-empty order number;
                        // without one the payment can't be confirmed.
                        if (App.getInstance().getWechatPayInfoBean() != null && !StringUtil.isNull(App.getInstance().getWechatPayInfoBean().getOrderNum())) {
                            checkWechatPayStatus(App.getInstance().getWechatPayInfoBean().getOrderNum(), App.getInstance().getWechatPayInfoBean().getOrderAmount());
                        } else {
                            // The progress dialog shown just above must be dismissed before the
                            // failure alert appears.
                            ProgressDialogUtil.dismiss(this);
                            wechatPayFail("支付失败");
                        }
                        break;
                    default:
                        // Any result code other than OK, such as a user cancel, fails without
                        // contacting the server.
                        wechatPayFail("支付失败");
                        break;
                }
                break;
        }
    }

    private void checkWechatPayStatus(String orderNum, String orderAmount) {
        // Each callback dismisses the progress dialog first, so it closes whether the server
        // accepts, rejects or errors.
        Subscription subscription = HttpHelper.getApiHelper().checkWechatPayStatus(orderNum)
                .compose(RxSchedulersUtil.<PayCallBackBean>applyComputationSchedulers())
                .subscribe(new Action1<PayCallBackBean>() {
                    @Override
                    public void call(PayCallBackBean payCallBackBean) {
                        ProgressDialogUtil.dismiss(WXPayEntryActivity.this);
                        // The stored order is cleared once the server answers with any code. A
                        // repeated callback then fails at the null check in onResp instead of
                        // checking the order again.
                        App.getInstance().setWechatPayInfoBean(null);
                        if (payCallBackBean.getCode() == 200) {
                            LogUtil.i("微信支付：校验成功");
                            ToastUtil.showShort("支付成功");
                            // getData() is read only for code 200, and the server's pay-password
                            // flag is copied into the cached app bean.
                            App.getInstance().getAppBean().setHavePayPassword(payCallBackBean.getData().getSet_paypwd());
                            showPayDialog();
                        } else {
                            wechatPayFail(payCallBackBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDialogUtil.dismiss(WXPayEntryActivity.this);
                        // On an error, the stored order is left in place, unlike the server-answer
                        // path.
                        wechatPayFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Both listeners finish the activity, so the activity closes once the user answers the alert.
     */
    private void wechatPayFail(String message) {
        AlertDialogUtil.showAlertDialog(this, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wx_pay_entry;
    }

    @Override
    protected void initView() {
        iwxapi = App.getInstance().getWeixinApi();
        // Passing this activity as the handler routes the pay result into onResp.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {
        // An extra of 1 shows the success toast and dialog directly, with no server check. Any
        // other value leaves the screen waiting for a WeChat response.
        payType = getIntent().getIntExtra("payType", 0);
        if (payType == 1) {
            ToastUtil.showShort("支付成功");
            showPayDialog();
        }
    }

    private void showPayDialog() {
        RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog();
        rechargeSuccessDialog.show(getSupportFragmentManager(), "recharge");
    }

    /**
     * Runs App's activity cleanup for this class and MainActivity, then starts MainActivity with a
     * "mainIndex" extra of 1.
     */
    private void jumpBack() {
        App.getInstance().finishActivityExcepteOne(this.getClass(), MainActivity.class);
        Intent intentMain = new Intent(this, MainActivity.class);
        intentMain.putExtra("mainIndex", 1);
        jump(intentMain, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i("微信支付：onNewIntent");
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent, and the new result is passed to
        // onResp the same way as the first one.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity before jumpBack starts MainActivity.
        jumpBack();
    }

    private void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void addSubscrebe(Subscription subscription) {
        // Created on the first request, so unSubscribe has to handle null when no check was ever
        // made.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any pending server check, so its callbacks do not reach dialogs of
        // the destroyed activity.
        unSubscribe();
    }
}
