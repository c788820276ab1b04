/*
 * Sign-up screen that collects a phone number, verification code, password and invitation code.
 * The submit button is enabled only while the three required fields pass length checks, and button
 * clicks go to SignUpPresenter. Focus changes decide which validity flag the next text change
 * updates. The presenter reports back through the IView methods: countdown ticks relabel the code
 * button. A successful sign-up stores the new session in HttpHelper and the app bean, may bind a
 * push alias, and then opens MainActivity.
 */
package com.garvonix.qlbuy.func.signup;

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
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpContract.IView, View.OnFocusChangeListener, TextWatcher {
    @Bind(R.id.act_signup_titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.act_signup_phone_num)
    EditText mPhoneNum;
    @Bind(R.id.act_signup_verification_code_get)
    TextView mVerificationCodeGet;
    @Bind(R.id.act_signup_verification_code)
    EditText mVerificationCode;
    @Bind(R.id.act_signup_password)
    EditText mPassword;
    @Bind(R.id.act_signup_invitation_code)
    EditText mInvitationCode;
    @Bind(R.id.act_signup_submit)
    Button mSubmit;
    @Bind(R.id.act_signup_agreement)
    TextView mAgreement;
    /**
     * Holds the id of the last field whose focus changed. It starts at 0, which matches no case in
     * afterTextChanged, so text typed before any focus change only re-evaluates the submit button.
     */
    private int focusId;
    /**
     * Per-field validity flags. They are all false at the start, so the first afterTextChanged
     * disables submit until all three pass.
     */
    private boolean phoneNumCheck, verificationCodeCheck, passwordCheck;

    @Override
    protected int getContentView() {
        return R.layout.act_signup;
    }

    @Override
    protected void initView() {
        // onClick uses mPresenter, so it must be set here before any click can arrive.
        mPresenter = new SignUpPresenter(this);
        mTitlebar.setShowBackTitleClickCallback("注册", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });
        // The text is built in two parts so the styling can start at the end of the first part.
        // The prefix is 6 characters and the quoted part 9, so indices 6 to 15, the quoted
        // agreement name, get the colour.
        String agreementStr1 = "点击注册同意";
        String agreementStr2 = "\"趣乐购用户协议\"";
        String agreementStr = agreementStr1 + agreementStr2;
        mAgreement.setText(StringUtil.setDifferentTextSizeColor(agreementStr, agreementStr1.length(), agreementStr.length(), 11, true, getResources().getColor(R.color.blue_black)));
        // Only the three required fields report focus and text changes, so the invitation code
        // takes no part in validation.
        mPhoneNum.setOnFocusChangeListener(this);
        mVerificationCode.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mVerificationCode.addTextChangedListener(this);
        mPhoneNum.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.act_signup_verification_code_get, R.id.act_signup_submit, R.id.act_signup_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_signup_verification_code_get:
                // The literal 1 is passed through unchanged as the request type.
                mPresenter.getVerificationCode(mPhoneNum.getText().toString(), 1);
                break;
            case R.id.act_signup_submit:
                // The plain password is passed here; the presenter hashes it before sending.
                mPresenter.getSignUpData(mPhoneNum.getText().toString(), mPassword.getText().toString()
                        , mVerificationCode.getText().toString(), mInvitationCode.getText().toString());
                break;
            case R.id.act_signup_agreement:
                // Opens WebActivity with only the urlTitle extra.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("urlTitle", "用户协议");
                jump(intent, false);
                break;
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves all three fields, so focusId, not the Editable, picks the flag. The
     * thresholds are minimum lengths: at least 6 for the code, 11 for the phone and 8 for the
     * password. For example, typing the 8th password character sets passwordCheck and enables
     * submit if the other two flags already hold.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (focusId) {
            case R.id.act_signup_verification_code:
                if (s.length() < 6) {
                    verificationCodeCheck = false;
                } else {
                    verificationCodeCheck = true;
                }
                break;
            case R.id.act_signup_phone_num:
                if (s.length() < 11) {
                    phoneNumCheck = false;
                } else {
                    phoneNumCheck = true;
                }
                // The code-request button is enabled exactly when the phone check passes.
                mVerificationCodeGet.setEnabled(phoneNumCheck);
                break;
            case R.id.act_signup_password:
                if (s.length() < 8) {
                    passwordCheck = false;
                } else {
                    passwordCheck = true;
                }
                break;
        }
        mSubmit.setEnabled(phoneNumCheck && verificationCodeCheck && passwordCheck);
    }

    @Override
    public void showCountDownTime(int time) {
        // Any value above 60, or exactly 0, restores the button with a retry label. Every other
        // value disables it and shows the seconds left, so 45 shows a 45-second label.
        if (time > 60 || time == 0) {
            mVerificationCodeGet.setEnabled(true);
            mVerificationCodeGet.setText("重新获取验证码");
            mVerificationCodeGet.setEnabled(true);
        } else {
            mVerificationCodeGet.setEnabled(false);
            mVerificationCodeGet.setText(time + "秒后重新获取");
            mVerificationCodeGet.setEnabled(false);
        }
    }

    @Override
    public void getVerificationCodeSuccess(BaseRequestBean bean) {
        ToastUtil.showShort(bean.getMessage());
    }

    @Override
    public void getVerificationCodeFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void getSignUpDataSuccess(SignUpBean signUpBean) {
        ToastUtil.showShort(signUpBean.getMessage());
        // The header is reset with the new user id and token first, and the pay-password flag is
        // copied into the shared app bean.
        HttpHelper.reSetHeadBean(signUpBean.getData().getUser_id(), signUpBean.getData().getToken());
        App.getInstance().getAppBean().setHavePayPassword(signUpBean.getData().getSet_paypwd());
        // The alias, "qluser_" plus the user id, is bound only when a device token is stored; its
        // callback only logs the result.
        if (!StringUtil.isNull(App.getInstance().getAppBean().getDeviceToken())){
            PushAgent.getInstance(this).addAlias("qluser_"+signUpBean.getData().getUser_id(),"ID", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    LogUtil.i("绑定别名："+b+","+s);
                }
            });
        }
        // App finishes activities according to these two classes, and then MainActivity is
        // started.
        App.getInstance().finishActivityExcepteOne(SignUpActivity.class, MainActivity.class);
        jump(new Intent(this, MainActivity.class), true);
    }

    @Override
    public void getSignUpDataFail(String msg) {
        ToastUtil.showShort(msg);
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // The boolean is ignored, so losing focus records that field's id just as gaining it does.
        switch (view.getId()) {
            case R.id.act_signup_phone_num:
            case R.id.act_signup_verification_code:
            case R.id.act_signup_password:
            case R.id.act_signup_invitation_code:
                focusId = view.getId();
                break;
        }
    }
}
