/*
 * Groups the three interfaces of the pay-password screen. The presenter takes raw user input, the
 * model turns arguments in the same order into Observables of server responses, and the view
 * receives success, failure and countdown results.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.PayPasswordBean;

import rx.Observable;

public class PayPasswordContract {

    public interface IView {
        void setPayPasswordSuccess(PayPasswordBean payPasswordBean);

        void setPayPasswordFail(String msg);

        void showCountDownTime(int time);

        void getVerificationCodeSuccess(BaseRequestBean baseRequestBean);

        void getVerificationCodeFail(String msg);
    }

    public interface IModel {
        Observable<PayPasswordBean> setPayPassword(String code, String tel, String pwd, String pwd_confirm);

        Observable<BaseRequestBean> getVerificationCode(String tel, int type);
    }

    public interface IPresenter {
        void setPayPassword(String code, String tel, String pwd, String pwd_confirm);

        void getVerificationCode(String tel, int type);
    }
}
