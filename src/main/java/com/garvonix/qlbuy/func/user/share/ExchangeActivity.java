/*
 * Form for moving balance out, set up by an integer intent extra in one of two modes. With 910 it
 * is an exchange form: the account is prefilled and locked, and input is whole numbers. With 911
 * it is a withdrawal form that needs a typed account and allows decimals. The submit button starts
 * off-screen to the left, slides in once the amount field has text and slides out when the field
 * is cleared. On submit the amount is checked against the balance string from the intent, then the
 * presenter is called; its callbacks dismiss the progress dialog, show the message and close the
 * screen on success.
 */
package com.garvonix.qlbuy.func.user.share;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.SystemUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeContract.IView, TextWatcher {
    @Bind(R.id.act_exchange_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_exchange_account_for)
    TextView mAccountFor;
    @Bind(R.id.act_exchange_account)
    EditText mAccount;
    @Bind(R.id.act_exchange_amount)
    EditText mAmount;
    @Bind(R.id.act_exchange_balance)
    TextView mBalance;
    @Bind(R.id.act_exchange_exchange_all)
    TextView mExchangeAll;
    @Bind(R.id.act_exchange_submit)
    Button mSubmit;
    /**
     * Mode from the intent; any value other than 910 or 911 leaves the labels unchanged and the
     * title empty, and a submit click then does nothing after the amount checks.
     */
    private int fromType;
    /**
     * Balance as text from the intent; onClick splits or parses it as a number, so both branches
     * rely on it being a numeric string.
     */
    private String balance;
    private String account;

    @Override
    protected int getContentView() {
        return R.layout.act_exchange;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter = new ExchangePresenter(this);

        fromType = getIntent().getIntExtra("exchangeFromeType", 0);
        balance = getIntent().getStringExtra("balance");
        account = getIntent().getStringExtra("account");
        String title = "";
        if(fromType==910) {
            title = "兑换";
            mAccountFor.setText("趣乐购账号");
            mAccount.setText(account);
            // In exchange mode the account is the one passed in and cannot be edited here.
            mAccount.setFocusable(false);
            mAmount.setHint("请输入兑换金额");
            mExchangeAll.setText("全部兑换");
            mSubmit.setText("兑换");
            mBalance.setText("余额：￥" + balance + "，");
            // Whole numbers only in this mode, matching the integer amount sent on submit.
            mAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(fromType==911) {
            title = "提现";
            mAccountFor.setText("支付宝账号");
            mAccount.setHint("输入您的支付宝账号");
            mAmount.setHint("请输入提现金额(大于100)");
            mExchangeAll.setText("全部提取");
            mSubmit.setText("提现");
            mBalance.setText("余额：￥" + balance + "，");
            // Decimal amounts are allowed for withdrawal, and the amount is passed on as the typed
            // text.
            mAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        mTitleBar.setShowBackTitleClickCallback(title, false, null,
                new TitleBar.TitleClickCallback() {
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

        // The activity is its own watcher; only afterTextChanged acts, driving the submit button's
        // slide.
        mAmount.addTextChangedListener(this);

        // Parks the submit button one screen width to the left; afterTextChanged compares against
        // this exact value to decide when to slide it in.
        mSubmit.setTranslationX(-SystemUtil.getScreenWidth(this));
    }

    @Override
    public void getExchangeSuccess(BaseRequestBean baseRequestBean) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(baseRequestBean.getMessage());
        finish();
    }

    @Override
    public void getExchangeFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @Override
    public void getWithdrawSuccess(BaseRequestBean baseRequestBean) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(baseRequestBean.getMessage());
        finish();
    }

    @Override
    public void getWithdrawFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }



    @OnClick({R.id.act_exchange_exchange_all, R.id.act_exchange_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_exchange_exchange_all:
                if(fromType == 910) {
                    LogUtil.i("余额" + balance);
                    // Keeps only the digits before the decimal point, e.g. "12.50" fills "12"; a
                    // balance with no point is used whole.
                    String[] balanceParts = balance.split("\\.");
                    String integerBalance = "0";
                    if(balanceParts != null && balanceParts.length > 0) {
                        integerBalance = balanceParts[0];
                    }
                    mAmount.setText(integerBalance);
                } else if(fromType == 911) {
                    // Withdrawal fills the full balance string, decimals included.
                    mAmount.setText(balance);
                }
                mAmount.setSelection(mAmount.getText().length());
                break;
            case R.id.act_exchange_submit:
                // A lone "." would fail the parse below, so it is rejected together with the empty
                // case.
                if(StringUtil.isNull(mAmount.getText().toString()) || ".".equals(mAmount.getText().toString())) {
                    ToastUtil.showShort("请填写金额");
                    return;
                }
                // A zero amount such as "0" or "0.00" stops here in either mode.
                if(Double.parseDouble(mAmount.getText().toString()) <= 0) {
                    ToastUtil.showShort("请输入大于0的金额");
                    return;
                }
                if(fromType == 911) {
                    if(StringUtil.isNull(mAccount.getText().toString())) {
                        ToastUtil.showShort("请填写支付宝账号");
                        return;
                    }
                    // Compared as doubles in this order: with balance "150.5", 120 passes, 160
                    // exceeds the balance, and 80 is under the 100 minimum; with balance "50",
                    // every input fails the first check.
                    double balanceValue = Double.parseDouble(balance);
                    double inputValue = Double.parseDouble(mAmount.getText().toString());
                    if(inputValue > balanceValue) {
                        ToastUtil.showShort("超出可提取范围");
                        return;
                    }else if(inputValue < 100) {
                        ToastUtil.showShort("100元起可提现");
                        return;
                    }
                    LogUtil.i("提现：" + balanceValue +","+inputValue);
                    ProgressDialogUtil.show(this);
                    mPresenter.getWithdraw(mAccount.getText().toString(), mAmount.getText().toString());
                } else if(fromType == 910) {
                    // The typed amount is truncated to an int, e.g. "7.9" becomes 7, and compared
                    // with the integer part of the balance, so balance "7.99" allows at most 7.
                    int inputAmount = Double.valueOf(mAmount.getText().toString()).intValue();
                    String[] balanceParts = balance.split("\\.");
                    String integerBalance = "0";
                    if(balanceParts != null && balanceParts.length > 0) {
                        integerBalance = balanceParts[0];
                    }
                    if(inputAmount > Integer.parseInt(integerBalance)) {
                        ToastUtil.showShort("超出可提取范围");
                        return;
                    }
                    LogUtil.i("兑换：" + integerBalance +","+inputAmount);
                    ProgressDialogUtil.show(this);
                    // Exchange sends the truncated integer, while withdrawal sends the raw amount
                    // text along with the account.
                    mPresenter.getExchange(inputAmount);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both branches act only when the button sits exactly at one end of its slide, so edits
        // made during an animation start no new one.
        if(s.length() > 0) {
            if(mSubmit.getTranslationX() == -SystemUtil.getScreenWidth(this)) {
                if(mSubmit.getVisibility() != View.VISIBLE)
                    mSubmit.setVisibility(View.VISIBLE);
                // Slides in over 300 ms from the parked position to its resting place at 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mSubmit, "translationX", mSubmit.getTranslationX(), 0f);
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
            }
        } else {
            if (mSubmit.getTranslationX() == 0) {
                    if(mSubmit.getVisibility() != View.VISIBLE)
                    mSubmit.setVisibility(View.VISIBLE);
                // Slides back out to the parked position, the value the slide-in branch checks
                // for.
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSubmit, "translationX", mSubmit.getTranslationX(), -SystemUtil.getScreenWidth(this));
                objectAnimator.setDuration(300);
                objectAnimator.setInterpolator(new AccelerateInterpolator());
                objectAnimator.start();
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                    }
                });
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hidden once off-screen; the slide-in branch makes it visible again
                        // before animating.
                        mSubmit.setVisibility(View.INVISIBLE);
                        // Text typed during the slide brings the button back.
                        afterTextChanged(mAmount.getText());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }
}
