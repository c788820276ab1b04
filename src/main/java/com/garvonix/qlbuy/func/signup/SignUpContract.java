/*
 * Defines the roles of the sign-up screen. The presenter turns user actions into model calls. The
 * model returns Rx observables of server replies and stores the user, and the view receives
 * countdown ticks and success or failure results.
 */
package com.garvonix.qlbuy.func.signup;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.SignUpBean;

import rx.Observable;

public class SignUpContract {
    public interface IView {
        /**
         * Receives the seconds left on the code timer; the activity treats 0 or anything above 60
         * as finished.
         */
        void showCountDownTime(int time);

        void getVerificationCodeSuccess(BaseRequestBean bean);

        void getVerificationCodeFail(String msg);

        void getSignUpDataSuccess(SignUpBean bean);

        void getSignUpDataFail(String msg);
    }

    public interface IModel {
        Observable<SignUpBean> getSignUpData(String phoneNum, String password, String verificationCode, String invitecode);          //获取注册数据

        Observable<BaseRequestBean> getVerificationCode(String phoneNum, int type);                 //获取验证码

        /**
         * Receives the plain password, as SignUpPresenter passes it.
         */
        void saveUserData(int userId, String phoneNum, String password);                             //保存个人信息

    }

    public interface IPresenter {
        void getSignUpData(String phoneNum, String password, String verificationCode, String invitecode);

        void getVerificationCode(String phoneNum, int type);

    }
}
