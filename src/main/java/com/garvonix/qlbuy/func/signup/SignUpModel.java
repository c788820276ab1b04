/*
 * Model for sign-up. The two request methods return the API helper's observables unchanged, so
 * scheduling and reply handling fall to the presenter. saveUserData writes the user id, the phone
 * number and an MD5 digest of the password to shared preferences.
 */
package com.garvonix.qlbuy.func.signup;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;

import rx.Observable;

public class SignUpModel implements SignUpContract.IModel {
  static {
    fixHelper.fixfunc(new int[]{121, 122, 123, 124});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  @Override
  public Observable<SignUpBean> getSignUpData(String phoneNum,
      String password, String verificationCode, String invitecode) {
    // password is already MD5
    return HttpHelper.getApiHelper().signUp(phoneNum, password, verificationCode, invitecode);
  }

  @Override
  public Observable<BaseRequestBean> getVerificationCode(
      String phoneNum, int type) {
    // The type is forwarded exactly as the presenter received it from the view.
    return HttpHelper.getApiHelper().verificationCode(phoneNum, type);
  }

  @Override
  public void saveUserData(int userId, String phoneNum, String password) {
    SharedPreferencesUtil.setCustomerId(userId);
    SharedPreferencesUtil.setUserName(phoneNum);
    // Hashing the plain password here gives the same MD5 digest the presenter sent at sign-up,
    // because the same stringToMD5 is applied once.
    SharedPreferencesUtil.setUserPwd(StringUtil.stringToMD5(password));
  }
}
