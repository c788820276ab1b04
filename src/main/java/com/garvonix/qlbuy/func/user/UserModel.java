/*
 * Supplies the user-screen data by returning the API helper's observables for account data and
 * check-in unchanged; threading is left to the presenter.
 */
package com.garvonix.qlbuy.func.user;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class UserModel implements UserContract.IModel {
    @Override
    public Observable<UserAccountBean> getUserData() {
        return HttpHelper.getApiHelper().userAccount();
    }

    @Override
    public Observable<BaseRequestBean> checkIn() {
        return HttpHelper.getApiHelper().checkIn();
    }
}
