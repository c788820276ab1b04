/*
 * Turns sign-up actions into server requests. A code request checks the number length, starts the
 * app's 60-second timer, listens on the RxBus for its ticks and then sends the request. A sign-up
 * request checks the number, sends the MD5 of the password and, on code 200, tells the view before
 * saving the user. Other codes reach the view's fail methods with the server message, and thrown
 * errors go to showNetWorkError.
 */
package com.garvonix.qlbuy.func.signup;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ValidateCodeTimeEvent;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;

public class SignUpPresenter extends BasePresenter implements SignUpContract.IPresenter {
    private SignUpContract.IView mView;
    private SignUpContract.IModel mModel;
    /** The countdown of the code asked last; asking again replaces it. */
    private Subscription mCountDownSubscription;

    public SignUpPresenter(SignUpContract.IView view) {
        mView = view;
        mModel = new SignUpModel();
    }

    @Override
    public void getVerificationCode(String phoneNum, int type) {
        // The check is on length only, so any text of 11 or more characters passes; sign-up uses
        // the stricter isMobileNum.
        if (StringUtil.isNull(phoneNum) || phoneNum.length() < 11) {
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            App.getInstance().setNeedValidatedCode(true);
            // The 60 matches the view's rule that values above 60 mean no running countdown.
            App.getInstance().getValidatedCode(60);
            // Dropping the previous listener means only the newest one passes ticks to the view,
            // not one per earlier request.
            if (mCountDownSubscription != null) {
                mCountDownSubscription.unsubscribe();
            }
            // There is no scheduler transform here, so showCountDownTime runs on whichever thread
            // posts the event. Errors are ignored.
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
            addSubscrebe(validatedCodeSubscription);
            Subscription subscription = mModel.getVerificationCode(phoneNum, type).
                    compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers()).subscribe(new Action1<BaseRequestBean>() {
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
        }
    }

    @Override
    public void getSignUpData(final String phoneNum, final String password, String verificationCode, String invitecode) {
        if (!StringUtil.isMobileNum(phoneNum)) {
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            // Only the digest goes over the network. The plain password is kept for saveUserData,
            // which hashes it itself.
            Subscription subscription = mModel.getSignUpData(phoneNum, StringUtil.stringToMD5(password),
                    verificationCode, invitecode).
                    compose(RxSchedulersUtil.<SignUpBean>applyComputationSchedulers()).subscribe(new Action1<SignUpBean>() {
                @Override
                public void call(SignUpBean signUpBean) {
                    if (signUpBean.getCode() == 200) {
                        // The view is told first, so its success handling, including starting
                        // MainActivity, runs before the user is saved.
                        mView.getSignUpDataSuccess(signUpBean);
                        mModel.saveUserData(signUpBean.getData().getUser_id(), phoneNum, password);
                    } else {
                        mView.getSignUpDataFail(signUpBean.getMessage());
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
}
