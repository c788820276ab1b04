/*
 * Forwards both requests unchanged to the API object from HttpHelper.getApiHelper() and returns
 * its Observable, leaving scheduling and response handling to the presenter.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.PayPasswordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class PayPasswordModel implements PayPasswordContract.IModel {
    @Override
    public Observable<PayPasswordBean> setPayPassword(String code, String tel, String pwd,
                                                      String pwd_confirm) {
        return HttpHelper.getApiHelper().setPayPassword(code, tel, pwd, pwd_confirm);
    }

    @Override
    public Observable<BaseRequestBean> getVerificationCode(String tel, int type) {
        return HttpHelper.getApiHelper().verificationCode(tel, type);
    }
}
