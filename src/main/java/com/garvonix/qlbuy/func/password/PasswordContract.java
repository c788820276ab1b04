/*
 * Groups the view, model and presenter interfaces of the password reset screen. The presenter
 * takes form input, calls the model's request methods, and reports success, failure and countdown
 * ticks back through the view.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.bean.BaseRequestBean;

import rx.Observable;

public class PasswordContract {
    public interface IView{

        void getVerificationCodeSuccess(BaseRequestBean baseRequestBean);

        void getVerificationCodeFail(String msg);

        void showCountDownTime(int time);

        void getPasswordDataSuccess(BaseRequestBean baseRequestBean);

        void getPasswordDataFail(String msg);
    }

    public interface IModel{

        /**
         * Returns a deferred request; nothing is sent until the presenter subscribes.
         */
        Observable<BaseRequestBean> getVerificationCode(String phoneNum, int type);

        Observable<BaseRequestBean> getPasswordData(String phoneNum, String password, String verificationCode);

        void saveUserData(int uid, String userName, String password);
    }

    public interface IPresenter{

        void getVerificationCode(String phoneNum, int type);

        void getPasswordData(String phoneNum, String password, String verificationCode);
    }

}
