/*
 * Shows a full-height payment-password popup with the price, a ten-digit on-screen keypad, a
 * delete key and a hide key. Digit and delete presses edit the text held by the QPasswordLayout
 * directly through its getText(). The layout's completion listener then passes the finished text
 * to the OnPayPasswordInputComplete given to the constructor. Hiding the window also clears the
 * entered text, and setPasswordText lets the caller replace the text from outside.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.view.QPasswordLayout;

/**
 * desc: 输入支付密码弹窗
 */
public class PayPasswordPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView mPrice;//价格
    private TextView mNum0, mNum1, mNum2, mNum3, mNum4, mNum5, mNum6, mNum7, mNum8, mNum9;
    private ImageView mDown;//隐藏窗口
    private ImageView mDel;//删除
    private QPasswordLayout mPasswordLayout;//密码输入

    /**
     * Receives the finished password. It may be null, in which case completion is only logged.
     */
    private OnPayPasswordInputComplete mOnPayPasswordInputComplete;

    public PayPasswordPopupWindow(Activity context, int price, OnPayPasswordInputComplete onPayPasswordInputComplete) {
        super(context);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //全屏
        this.mOnPayPasswordInputComplete = onPayPasswordInputComplete;
        // mPrice is assigned only in initPopView, so this line depends on super(context) having
        // already inflated the layout and run initPopView. A price of 100 shows as "￥ 100".
        mPrice.setText("￥ " + price);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_pay_password;
    }

    @Override
    protected void initPopView(View rootview) {
        mPrice = (TextView) rootview.findViewById(R.id.pop_pay_pwd_price);
        mNum1 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_1);
        mNum2 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_2);
        mNum3 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_3);
        mNum4 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_4);
        mNum5 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_5);
        mNum6 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_6);
        mNum7 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_7);
        mNum8 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_8);
        mNum9 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_9);
        mNum0 = (TextView) rootview.findViewById(R.id.pop_pay_pwd_0);
        mDel = (ImageView) rootview.findViewById(R.id.pop_pay_pwd_del);
        mDown = (ImageView) rootview.findViewById(R.id.pop_pay_pwd_down);
        mPasswordLayout = (QPasswordLayout) rootview.findViewById(R.id.pop_pay_pwd_layout);

        mNum1.setOnClickListener(this);
        mNum2.setOnClickListener(this);
        mNum3.setOnClickListener(this);
        mNum4.setOnClickListener(this);
        mNum5.setOnClickListener(this);
        mNum6.setOnClickListener(this);
        mNum7.setOnClickListener(this);
        mNum8.setOnClickListener(this);
        mNum9.setOnClickListener(this);
        mNum0.setOnClickListener(this);
        mDown.setOnClickListener(this);
        mDel.setOnClickListener(this);
        // Fired by the password layout, not by onClick. The keypad only appends characters, and
        // the layout decides when the text is complete.
        mPasswordLayout.setOnTextCompleteListener(new QPasswordLayout.OnTextCompleteListener() {
            @Override
            public void complete(String completeText) {
                LogUtil.i("完成");
                if (mOnPayPasswordInputComplete != null) {
                    mOnPayPasswordInputComplete.complete(completeText);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_pay_pwd_1:
                mPasswordLayout.getText().append("1");
                break;
            case R.id.pop_pay_pwd_2:
                mPasswordLayout.getText().append("2");
                break;
            case R.id.pop_pay_pwd_3:
                mPasswordLayout.getText().append("3");
                break;
            case R.id.pop_pay_pwd_4:
                mPasswordLayout.getText().append("4");
                break;
            case R.id.pop_pay_pwd_5:
                mPasswordLayout.getText().append("5");
                break;
            case R.id.pop_pay_pwd_6:
                mPasswordLayout.getText().append("6");
                break;
            case R.id.pop_pay_pwd_7:
                mPasswordLayout.getText().append("7");
                break;
            case R.id.pop_pay_pwd_8:
                mPasswordLayout.getText().append("8");
                break;
            case R.id.pop_pay_pwd_9:
                mPasswordLayout.getText().append("9");
                break;
            case R.id.pop_pay_pwd_0:
                mPasswordLayout.getText().append("0");
                break;
            case R.id.pop_pay_pwd_down:
                // Clearing after dismissing means the window starts with an empty input the next
                // time it is shown.
                dismiss();
                mPasswordLayout.setText("");
                break;
            case R.id.pop_pay_pwd_del:
                // Removes only the last character, the range [length-1, length), so "123" becomes
                // "12". With empty text the guard makes the key do nothing.
                if (mPasswordLayout.getText().length() > 0)
                    mPasswordLayout.getText().delete(mPasswordLayout.getText().length() - 1, mPasswordLayout.getText().length());
                break;
        }
    }

    /**
     * 设置密码输入框的文本
     *
     * @param passwordText
     */
    public void setPasswordText(String passwordText) {
        // Replaces the whole entered text. Passing "" clears the input the same way the hide key
        // does, but without dismissing.
        mPasswordLayout.setText(passwordText);
    }

    /**
     * Called with the full text from the password layout at the moment it reports completion.
     */
    public interface OnPayPasswordInputComplete {
        void complete(String password);
    }
}
