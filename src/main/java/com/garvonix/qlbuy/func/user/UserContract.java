/*
 * Defines the view, model and presenter interfaces for the user screen. The model returns
 * observables for account data and check-in, and the presenter triggers them and sets up message
 * events. The view gets a success or failure callback for each request, plus a new-message flag.
 */
package com.garvonix.qlbuy.func.user;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.UserAccountBean;

import rx.Observable;

public class UserContract {

    public interface IView {
        void getUserDataSuccess(UserAccountBean userAccountBean);
        void getUserDataFail(String msg);
        void checkInSuccess(String msg);
        void checkInFail(String error);
        void haveNewMsg(boolean newMsg);
    }

    public interface IModel {
        Observable<UserAccountBean> getUserData();
        Observable<BaseRequestBean> checkIn();
    }

    public interface IPresenter {
        void getUserData();
        void checkIn();
        void setOnMessageEvent();
    }
}
