/*
 * Groups the view, presenter and model interfaces for sign-in. Besides signing in and saving the
 * user, they cover preload data kept through a local database helper and a splash ad image. The
 * model returns network results as Observables for the presenter to subscribe to. The presenter's
 * preload calls that take a Context are synchronous, including getAllPreLoadData, which returns
 * its list directly.
 */
package com.garvonix.qlbuy.func.signin;

import android.content.Context;

import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;

import java.util.List;

import rx.Observable;

public class SignInContract {

    public interface IView {
        void getSignInDataSuccess(SignInBean signInBean);

        void getSignInDataFail(String msg);

        void getPreLoadDataSuccess(PreLoadBean preLoadBean);

        void getPreLoadDataFail(String msg);

        void getSplashAdImgSuccess(SplashAdBean splashAdBean);

        void getSplashAdImgFail(String msg);
    }

    public interface IPresenter {
        void getSignInData(String phoneNum, String pwd);

        /**
         * Receives the sign-in response data together with the phone number and password, so the
         * caller decides which password form is passed.
         */
        void saveUser(SignInBean.DataBean data, String phoneNum, String pwd);

        void getPreLoadData();

        void addPreLoadData(Context context, int filterId, String filterName);

        List<PreLoadBean.DataBean.FdataBean> getAllPreLoadData(Context context);

        void deleteAllLoadData(Context context);

        void getSplashAdImg();
    }

    public interface IModel {
        Observable<SignInBean> getSignInData(String phoneNum, String pwd);

        void saveUser(SignInBean.DataBean data, String phoneNum, String pwd);

        Observable<PreLoadBean> getPreLoadData();

        /**
         * Takes a Context because the helper is built from one; how it is created and reused is
         * left to the implementation.
         */
        PreLoadDbHelper getPreLoadDb(Context context);

        Observable<SplashAdBean> splashAdImg();
    }
}
