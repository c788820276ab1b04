/*
 * Runs the password reset flow between PasswordActivity and PasswordModel. A code request first
 * starts the app's countdown and listens for ValidateCodeTimeEvent ticks on RxBus to update the
 * view, then sends the request itself. The reset request hashes the password and reports the
 * outcome as success or failure. Every subscription goes through addSubscrebe so BasePresenter can
 * track it.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ValidateCodeTimeEvent;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;

public class PasswordPresenter extends BasePresenter implements PasswordContract.IPresenter {

    private PasswordContract.IView mView;
    private PasswordContract.IModel mModel;
    /** The countdown of the code asked last; asking again replaces it. */
    private Subscription mCountDownSubscription;

    public PasswordPresenter(PasswordContract.IView view) {
        mView = view;
        mModel = new PasswordModel();
    }

    @Override
    public void getVerificationCode(String phoneNum, int type) {
        // A phone number shorter than 11 characters shows a toast, and neither the countdown nor a
        // request starts.
        if (!StringUtil.isNull(phoneNum)&&phoneNum.length()>=11) {
            App.getInstance().setNeedValidatedCode(true);
            // Passes 60 to App; the remaining seconds reach the view only through
            // ValidateCodeTimeEvent posts, handled in the subscription below.
            App.getInstance().getValidatedCode(60);
            // Ends the previous countdown listener before adding a new one, so repeated requests
            // do not send duplicate ticks to showCountDownTime.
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
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            mCountDownSubscription = validatedCodeSubscription;
            // Also registered with the base presenter, along with the field that allows it to be
            // replaced early.
            addSubscrebe(validatedCodeSubscription);
            Subscription subscription = mModel.getVerificationCode(phoneNum, type)
                    .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                    .subscribe(new Action1<BaseRequestBean>() {
                        @Override
                        public void call(BaseRequestBean baseRequestBean) {
                            // Only code 200 counts as success; any other code passes the server
                            // message to the failure callback, and transport errors go to
                            // showNetWorkError.
                            if (baseRequestBean.getCode()==200) {
                                mView.getVerificationCodeSuccess(baseRequestBean);
                            }else {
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
        }else {
            ToastUtil.showShort("请输入正确的手机号");
        }
    }

    @Override
    public void getPasswordData(String phoneNum, String password, String verificationCode) {
        // The password is MD5-hashed before it reaches the model, so the server receives the
        // digest. A 200 result lets the view finish the screen.
        Subscription subscription = mModel.getPasswordData(phoneNum, StringUtil.stringToMD5(password), verificationCode)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode()==200) {
                            mView.getPasswordDataSuccess(baseRequestBean);
                        }else {
                            mView.getPasswordDataFail(baseRequestBean.getMessage());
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
}
