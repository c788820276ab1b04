/*
 * Drives the pay-password screen: it checks the phone number, starts a code countdown whose ticks
 * arrive over RxBus, sends code and password requests through PayPasswordModel, and reports each
 * result to the view. A response with code 200 counts as success. Any other code sends the server
 * message to the view's failure method, and stream errors go to showNetWorkError. Every
 * subscription is registered through addSubscrebe from BasePresenter, and mCountDownSubscription
 * also keeps the latest countdown so that a repeated request can cancel it.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.PayPasswordBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ValidateCodeTimeEvent;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;

public class PayPasswordPresenter extends BasePresenter implements PayPasswordContract.IPresenter {
    private PayPasswordContract.IView mView;
    private PayPasswordContract.IModel mModel;
    /** The countdown of the code asked last; asking again replaces it. */
    private Subscription mCountDownSubscription;

    public PayPasswordPresenter(PayPasswordContract.IView mView) {
        this.mView = mView;
        mModel = new PayPasswordModel();
    }

    @Override
    public void setPayPassword(String code, String tel, String pwd, String pwd_confirm) {
        // Both password fields pass through StringUtil.stringToMD5 before reaching the model, so
        // the request carries the converted values and not the typed text.
        Subscription subscription = mModel.setPayPassword(code, tel, StringUtil.stringToMD5(pwd), StringUtil
                .stringToMD5(pwd_confirm)).compose(RxSchedulersUtil
                .<PayPasswordBean>applyComputationSchedulers())
                .subscribe(new Action1<PayPasswordBean>() {
                    @Override
                    public void call(PayPasswordBean payPasswordBean) {
                        // Only 200 counts as success; any other code, even with a full body, is
                        // reported through the fail callback with the server's message.
                        if (payPasswordBean.getCode() == 200) {
                            mView.setPayPasswordSuccess(payPasswordBean);
                        } else {
                            mView.setPayPasswordFail(payPasswordBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });

        addSubscrebe(subscription);
    }

    @Override
    public void getVerificationCode(String tel, int type) {
        // A number passes when StringUtil.isNull does not flag it and it has at least 11
        // characters. A 10-character entry only gets the "请输入正确的手机号" toast, and no request or
        // countdown starts.
        if (!StringUtil.isNull(tel) && tel.length() >= 11) {
            App.getInstance().setNeedValidatedCode(true);
            // 60 here matches the upper bound that showCountDownTime treats as a running
            // countdown.
            App.getInstance().getValidatedCode(60);
            // Cancelling the earlier countdown keeps a second tap from leaving two bus listeners
            // that both push times to the view.
            if (mCountDownSubscription != null) {
                mCountDownSubscription.unsubscribe();
            }
            Subscription validatedCodeSubscription = RxBus.getDefault().toObservable(ValidateCodeTimeEvent.class)
                    .subscribe(new Action1<ValidateCodeTimeEvent>() {
                        @Override
                        public void call(ValidateCodeTimeEvent validateCodeTimeEvent) {
                            mView.showCountDownTime(validateCodeTimeEvent.getTime());
                        }
                    }, new Action1<Throwable>() {
                        // Bus errors are swallowed, so the button keeps whatever state the last
                        // event gave it.
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
            mCountDownSubscription = validatedCodeSubscription;
            addSubscrebe(validatedCodeSubscription);
            // A failed code request does not cancel the countdown started above; only the view's
            // fail message or the network error reports it.
            Subscription subscription = mModel.getVerificationCode(tel, type).compose(RxSchedulersUtil
                    .<BaseRequestBean>applyComputationSchedulers())
                    .subscribe(new Action1<BaseRequestBean>() {
                        @Override
                        public void call(BaseRequestBean baseRequestBean) {
                            if (baseRequestBean.getCode() == 200) {
                                mView.getVerificationCodeSuccess(baseRequestBean);
                            } else {
                                mView.getVerificationCodeFail(baseRequestBean.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showNetWorkError(throwable);
                        }
                    });

            addSubscrebe(subscription);
        } else {
            ToastUtil.showShort("请输入正确的手机号");
        }
    }
}
