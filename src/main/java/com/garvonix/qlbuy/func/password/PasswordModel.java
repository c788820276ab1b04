/*
 * Supplies the password screen's data: two network requests through HttpHelper's API object, and
 * storage of user details in shared preferences.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;

import rx.Observable;

public class PasswordModel implements PasswordContract.IModel {

    @Override
    public Observable<BaseRequestBean> getVerificationCode(String phoneNum, int type) {
        // Only builds the request Observable; scheduling and result handling are left to the
        // presenter.
        return HttpHelper.getApiHelper().verificationCode(phoneNum, type);
    }

    @Override
    public Observable<BaseRequestBean> getPasswordData(String phoneNum, String password, String verificationCode) {
        return HttpHelper.getApiHelper().forgetPassword(phoneNum, password, verificationCode);
    }

    @Override
    public void saveUserData(int uid, String userName, String password) {
        SharedPreferencesUtil.setCustomerId(uid);
        SharedPreferencesUtil.setUserName(userName);
        // Only the MD5 digest of the password is stored, never the plain text.
        SharedPreferencesUtil.setUserPwd(StringUtil.stringToMD5(password));
    }
}
