/*
 * Screen where the stored user sets a payment password: it shows the saved phone number masked,
 * asks for a verification code for it, and submits that code with the password typed twice. Clicks
 * go to PayPasswordPresenter, which answers through the IView methods here with success, failure
 * or countdown updates. The countdown callback switches the code button between a disabled
 * "seconds left" state and an enabled retry state. A successful submit records the new flag on the
 * app bean and closes the screen.
 */
package com.garvonix.qlbuy.func.password;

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
import com.garvonix.qlbuy.bean.PayPasswordBean;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.view.PasswordUnderLineEditText;
import com.garvonix.qlbuy.widget.TitleBar;

public class PayPasswordActivity extends BaseActivity<PayPasswordPresenter> implements PayPasswordContract.IView {
    @Bind(R.id.act_pay_password_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_pay_password_phone_num)
    TextView mPhoneNum;
    @Bind(R.id.act_pay_password_verification_code)
    EditText mVerificationCode;
    @Bind(R.id.act_pay_password_get_verification_code)
    TextView mGetVerificationCode;
    @Bind(R.id.act_pay_password_password_input)
    PasswordUnderLineEditText mPasswordInput;
    @Bind(R.id.act_pay_password_password_input_again)
    PasswordUnderLineEditText mPasswordInputAgain;
    @Bind(R.id.act_pay_password_submit)
    Button mSubmit;

    /**
     * 此刻需要设置支付密码的手机号
     */
    private String phoneNum;

    @Override
    protected int getContentView() {
        return R.layout.act_pay_password;
    }

    @Override
    protected void initView() {
        // The presenter is created here with this activity as its view, so onClick depends on
        // initView having run before any click arrives.
        mPresenter = new PayPasswordPresenter(this);
        mTitleBar.setShowBackTitleClickCallback("设置支付密码", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The stored user name serves as the phone number; when StringUtil.isNull flags it, the
        // label keeps its layout text, and the same value still reaches the presenter, which then
        // shows its wrong-number toast instead of requesting a code.
        phoneNum = SharedPreferencesUtil.getUserName();
        if (!StringUtil.isNull(phoneNum)) {
            mPhoneNum.setText(StringUtil.hidePhoneNum4(phoneNum));
        }
    }

    @OnClick({R.id.act_pay_password_get_verification_code, R.id.act_pay_password_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_pay_password_get_verification_code:
                // Type 2 is handed unchanged to the model's verificationCode request.
                mPresenter.getVerificationCode(phoneNum, 2);
                break;
            case R.id.act_pay_password_submit:
                mPresenter.setPayPassword(mVerificationCode.getText().toString(), phoneNum,
                        mPasswordInput.getText().toString(), mPasswordInputAgain.getText().toString());
                break;
        }
    }

    @Override
    public void setPayPasswordSuccess(PayPasswordBean payPasswordBean) {
        ToastUtil.showShort(payPasswordBean.getMessage());
        // set_paypwd from the response is copied into the bean held by App before the screen
        // closes.
        App.getInstance().getAppBean().setHavePayPassword(payPasswordBean.getData().getSet_paypwd());
        finish();
    }

    @Override
    public void setPayPasswordFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showCountDownTime(int time) {
        // Any time from 1 to 60, and any negative time, counts as running: for 45 the button is
        // disabled and reads "45秒后重新获取". Only 0 or a value above 60 re-enables it with the retry
        // text.
        if (time <= 60 && time != 0) {
            mGetVerificationCode.setEnabled(false);
            mGetVerificationCode.setText(time + "秒后重新获取");
            mGetVerificationCode.setEnabled(false);
        } else {
            mGetVerificationCode.setEnabled(true);
            mGetVerificationCode.setText("重新获取验证码");
            mGetVerificationCode.setEnabled(true);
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
}
