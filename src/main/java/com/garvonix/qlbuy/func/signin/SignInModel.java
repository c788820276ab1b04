/*
 * The network calls delegate to HttpHelper's API helper and return its Observables unchanged.
 * saveUser writes the phone number, an MD5 of the given password and the user id to shared
 * preferences. The preload database helper is created on the first getPreLoadDb call and reused
 * after that.
 */
package com.garvonix.qlbuy.func.signin;

import android.content.Context;

import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;

import rx.Observable;

public class SignInModel implements SignInContract.IModel {
    private PreLoadDbHelper mPreLoadDbHelper;

    @Override
    public Observable<SignInBean> getSignInData(String phoneNum, String pwd) {
        return HttpHelper.getApiHelper().signIn(phoneNum, pwd);
    }

    @Override
    public void saveUser(SignInBean.DataBean data, String phoneNum, String pwd) {
        SharedPreferencesUtil.setUserName(phoneNum);
        // Stores the MD5 of whatever pwd the caller passes; SignInActivity passes the password as
        // typed, so what is stored is a single hash.
        SharedPreferencesUtil.setUserPwd(StringUtil.stringToMD5(pwd));
        SharedPreferencesUtil.setCustomerId(data.getUser_id());
    }

    @Override
    public Observable<PreLoadBean> getPreLoadData() {
        return HttpHelper.getApiHelper().preLoad();
    }

    @Override
    public PreLoadDbHelper getPreLoadDb(Context context) {
        // Only the Context from the first call is used; later calls return the same helper and
        // ignore their argument.
        if (mPreLoadDbHelper == null) {
            mPreLoadDbHelper = new PreLoadDbHelper(context);
        }
        return mPreLoadDbHelper;
    }

    @Override
    public Observable<SplashAdBean> splashAdImg() {
        return HttpHelper.getApiHelper().splashAdImg();
    }
}
