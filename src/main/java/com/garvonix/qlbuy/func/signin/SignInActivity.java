/*
 * Sign-in screen. Submit is enabled only while the phone field has at least 11 characters and the
 * password at least 8; each field is tracked through focus and text listeners. Submitting sends
 * the phone number and an MD5 of the password to the presenter. On success the screen resets the
 * HTTP header bean with the user id and token, saves the user, copies account fields into the App
 * bean, binds a push alias when a device token exists, and opens MainActivity.
 */
package com.garvonix.qlbuy.func.signin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.password.PasswordActivity;
import com.garvonix.qlbuy.func.signup.SignUpActivity;
import com.garvonix.qlbuy.util.InputUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInContract.IView, View.OnFocusChangeListener, TextWatcher {
    @Bind(R.id.act_signin_titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.act_signin_phone_num)
    EditText mPhoneNum;
    @Bind(R.id.act_signin_password)
    EditText mPassword;
    @Bind(R.id.act_signin_submit)
    Button mSubmit;
    @Bind(R.id.act_signin_signup)
    TextView mSignup;
    @Bind(R.id.act_signin_forget_password)
    TextView mForgetPassword;
    /**
     * Each flag keeps the result of the last length check made on its field; submit needs both to
     * be true.
     */
    private boolean phoneNumCheck;
    private boolean passwordCheck;
    /**
     * Set whenever either field gains or loses focus; afterTextChanged uses it to decide which
     * field's length to check.
     */
    private int focusId;
    /**
     * Read from the signinFrom extra in initData, and 0 when the extra is absent.
     */
    private int siginFrom;

    @Override
    protected int getContentView() {
        return R.layout.act_signin;
    }

    @Override
    protected void initView() {
        // The presenter is created here, before the listeners below can trigger any presenter
        // call.
        mPresenter = new SignInPresenter(this);
        mTitlebar.setShowBackTitleClickCallback("登录", true, "注册", new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onBackClick() {
                // opened from the cart: go back to the main screen's cart tab
                if (6 == siginFrom) {
                    App.getInstance().finishActivityExcepteOne(getClass(), MainActivity.class);
                    Intent intentMain = new Intent(SignInActivity.this, MainActivity.class);
                    intentMain.putExtra("mainIndex", 1);
                    jump(intentMain, false);
                }
                // Runs in every case, so back always closes this screen, even after MainActivity
                // has been opened for the cart case.
                finish();
            }

            @Override
            public void onRightClick() {
                jump(new Intent(SignInActivity.this, SignUpActivity.class), false);
            }
        });
        mPhoneNum.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mPhoneNum.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        siginFrom = getIntent().getIntExtra("signinFrom", 0);
    }

    @OnClick({R.id.act_signin_submit, R.id.act_signin_signup, R.id.act_signin_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_signin_submit:
                // Only the MD5 of the password leaves this screen in the request; the phone number
                // is sent as typed.
                mPresenter.getSignInData(mPhoneNum.getText().toString(), StringUtil.stringToMD5(mPassword.getText().toString()));
                break;
            case R.id.act_signin_signup:
                jump(new Intent(this, SignUpActivity.class), false);
                break;

            case R.id.act_signin_forget_password:
                Intent intent = new Intent(this, PasswordActivity.class);
                // The passwordTitle extra gives PasswordActivity its title for the forgot-password
                // flow.
                intent.putExtra("passwordTitle", "忘记密码");
                jump(intent, false);
                break;
        }
    }

    @Override
    public void getSignInDataSuccess(SignInBean signInBean) {
        InputUtil.hideInput(this);
        ToastUtil.showShort(signInBean.getMessage());
        HttpHelper.reSetHeadBean(signInBean.getData().getUser_id(), signInBean.getData().getToken());
        // saveUser gets the password as typed, not the MD5 that was sent; the model hashes it
        // before storing it.
        mPresenter.saveUser(signInBean.getData(), mPhoneNum.getText().toString(), mPassword.getText().toString());
        App.getInstance().getAppBean().setUid(signInBean.getData().getUser_id());
        App.getInstance().getAppBean().setHavePayPassword(signInBean.getData().getSet_paypwd());
        App.getInstance().getAppBean().setBalance(signInBean.getData().getBalance());
        App.getInstance().getAppBean().setInvitecode(signInBean.getData().getInvitecode());
        // The alias, the user id with a fixed prefix under type ID, is added only when a device
        // token has been stored.
        if (!StringUtil.isNull(App.getInstance().getAppBean().getDeviceToken())) {
            PushAgent.getInstance(this).addAlias("qluser_" + signInBean.getData().getUser_id(), "ID", new UTrack.ICallBack() {

                @Override
                public void onMessage(boolean b, String s) {
                    LogUtil.i("绑定别名：" + b + "," + s);
                }
            });
        }
        App.getInstance().finishActivityExcepteOne(SignUpActivity.class, MainActivity.class);
        jump(new Intent(this, MainActivity.class), true);
    }

    @Override
    public void getSignInDataFail(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * The preload and splash callbacks belong to the shared view contract and do nothing on this
     * screen.
     */
    @Override
    public void getPreLoadDataSuccess(PreLoadBean preLoadBean) {

    }

    @Override
    public void getPreLoadDataFail(String msg) {

    }

    @Override
    public void getSplashAdImgSuccess(SplashAdBean splashAdBean) {

    }

    @Override
    public void getSplashAdImgFail(String msg) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusId = v.getId();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If focusId matches neither field, for example 0 before any focus change, neither flag
        // changes, but submit is still re-evaluated.
        switch (focusId) {
            case R.id.act_signin_phone_num:
                // Only the length is checked, not the content. For example, 11 characters in the
                // phone field set phoneNumCheck, but a 7-character password keeps submit disabled
                // until an eighth is typed.
                phoneNumCheck = s.length() >= 11;
                break;
            case R.id.act_signin_password:
                passwordCheck = s.length() >= 8;
                break;
        }
        mSubmit.setEnabled(phoneNumCheck && passwordCheck);
    }
}
