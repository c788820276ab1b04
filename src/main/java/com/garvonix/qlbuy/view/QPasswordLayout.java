/*
 * A six-digit numeric password field that is filled from an in-app keypad and notifies a listener
 * when it holds exactly six characters.
 */
package com.garvonix.qlbuy.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 六位支付密码输入框：由弹窗中的数字键盘输入，输满六位时通知。
 */
public class QPasswordLayout extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    private OnTextCompleteListener mOnTextCompleteListener;

    public QPasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number input with the password variation masks each digit as it is entered.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at six characters, so six is the largest length the watcher can
        // see.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // 不弹出系统键盘
        setShowSoftInputOnFocus(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves the length at six, so an edit that replaces
                // one digit of a full entry notifies again.
                if (s.length() == PASSWORD_LENGTH && mOnTextCompleteListener != null) {
                    mOnTextCompleteListener.complete(s.toString());
                }
            }
        });
    }

    /**
     * May be set to null to stop notifications.
     */
    public void setOnTextCompleteListener(OnTextCompleteListener onTextCompleteListener) {
        mOnTextCompleteListener = onTextCompleteListener;
    }

    public interface OnTextCompleteListener {
        void complete(String completeText);
    }
}
