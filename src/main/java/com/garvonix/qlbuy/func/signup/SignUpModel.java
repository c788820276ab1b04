package com.garvonix.qlbuy.func.signup;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.SignUpBean;

import rx.Observable;

public class SignUpModel implements SignUpContract.IModel {
  // method bodies are supplied natively by the hotfix helper
  static {
    fixHelper.fixfunc(new int[]{121, 122, 123, 124});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  @Override
  public native Observable<SignUpBean> getSignUpData(String phoneNum,
      String password, String verificationCode, String invitecode);

  @Override
  public native Observable<BaseRequestBean> getVerificationCode(
      String phoneNum, int type);

  @Override
  public native void saveUserData(int userId, String phoneNum, String password);
}
