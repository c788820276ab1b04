/*
 * Hosts the password reset form: phone number, verification code and new password. The activity
 * passes raw input to PasswordPresenter and shows its results, including the code-resend
 * countdown, through the contract's view callbacks. One shared focus listener and text watcher
 * track which field is being edited. After each edit, minimum-length flags are updated, and the
 * submit button is enabled only while all three flags pass.
 */
package com.garvonix.qlbuy.func.password;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

public class PasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordContract.IView, View.OnFocusChangeListener, TextWatcher {

    @Bind(R.id.act_password_titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.act_password_phone_num)
    EditText mPhoneNum;
    @Bind(R.id.act_password_verification_code_get)
    TextView mVerificationCodeGet;
    @Bind(R.id.act_password_password)
    EditText mPassword;
    @Bind(R.id.act_password_verification_code)
    EditText mVerificationCode;
    @Bind(R.id.act_password_submit)
    Button mSubmit;
    @Bind(R.id.act_password_agreement)
    TextView mAgreement;

    private String title;//页面title
    /**
     * Id of the input that last changed focus. afterTextChanged uses it to decide which field's
     * flag to update.
     */
    private int focusId;//输入栏焦点所在
    /**
     * Each flag means the field has reached its minimum length: 11 for the phone number, 8 for the
     * password, 6 for the code.
     */
    private boolean phoneNumCheck, passwordCheck, verificationCodeCheck;//合格标识

    @Override
    protected int getContentView() {
        return R.layout.act_password;
    }

    @Override
    protected void initView() {
        // The presenter is created here, before any click can reach mPresenter.
        mPresenter = new PasswordPresenter(this);
        title = getIntent().getStringExtra("passwordTitle");
        mTitlebar.setShowBackTitleClickCallback(title, false,null, new TitleBar.TitleClickCallback() {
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
        String agreement1 = "点击按钮同意";
        String agreement2 = "\"趣乐购用户协议\"";
        String agreement = agreement1 + agreement2;
        // Styles the range from the end of agreement1 to the end of the text, so only the quoted
        // agreement name gets size 11 and the blue_black colour.
        mAgreement.setText(StringUtil.setDifferentTextSizeColor(agreement, agreement1.length(), agreement.length(),
                11,true,getResources().getColor(R.color.blue_black)));
        // All three inputs share this activity as their focus listener and text watcher;
        // afterTextChanged relies on focusId to tell them apart.
        mPhoneNum.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mVerificationCode.setOnFocusChangeListener(this);
        mPhoneNum.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mVerificationCode.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.act_password_verification_code_get, R.id.act_password_submit, R.id.act_password_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_password_verification_code_get:

                // Type 2 is sent with the code request; the presenter checks the phone number
                // before anything else happens.
                mPresenter.getVerificationCode(mPhoneNum.getText().toString(), 2);

                break;
            case R.id.act_password_submit:
                // The raw password is passed on; the presenter hashes it before the request. The
                // enabled state of the button is the only length check on this path.
                mPresenter.getPasswordData(mPhoneNum.getText().toString(), mPassword.getText().toString(),
                        mVerificationCode.getText().toString());
                break;
            case R.id.act_password_agreement:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("urlTitle", "用户协议");
                jump(intent, false);
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess(BaseRequestBean baseRequestBean) {
        ToastUtil.showShort(baseRequestBean.getMessage());
    }

    @Override
    public void getVerificationCodeFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showCountDownTime(int time) {
        // Values above 60, and 0, re-enable the button with the retry text. For example, 45
        // disables it and shows "45秒后重新获取", and 0 ends the countdown.
        if (time>60||time==0) {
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
    public void getPasswordDataSuccess(BaseRequestBean baseRequestBean) {
        ToastUtil.showShort(baseRequestBean.getMessage());
        finish();
    }

    @Override
    public void getPasswordDataFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Records the id whether focus is gained or lost.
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
        // The text watcher gets no field id, so the field that last changed focus decides which
        // flag is recomputed.
        switch (focusId) {
            case R.id.act_password_phone_num:
                // Eleven characters, for example "13800000000", make the phone valid and enable
                // the get-code button; deleting one character disables it again.
                phoneNumCheck = s.length() >= 11;
                mVerificationCodeGet.setEnabled(phoneNumCheck);
                break;
            case R.id.act_password_password:
                passwordCheck = s.length() >= 8;
                break;
            case R.id.act_password_verification_code:
                verificationCodeCheck = s.length() >= 6;
                break;
        }
        // Recomputed after every edit, so shortening any field below its minimum disables submit
        // at once.
        mSubmit.setEnabled(phoneNumCheck && passwordCheck && verificationCodeCheck);
    }
}
