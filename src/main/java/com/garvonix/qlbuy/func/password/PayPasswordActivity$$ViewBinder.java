/*
 * Wires PayPasswordActivity's seven view fields and its two click handlers to the inflated layout.
 * bind resolves each id through the Finder, casts the view to the field's declared type and
 * assigns it on the target, then puts listeners on the verification-code and submit views. unbind
 * only clears the fields again. Both methods work on the same target instance, so bind must run
 * before the activity reads any field.
 */
package com.garvonix.qlbuy.func.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.view.PasswordUnderLineEditText;
import com.garvonix.qlbuy.widget.TitleBar;

public class PayPasswordActivity$$ViewBinder<T extends PayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout missing any of these ids stops binding rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.act_pay_password_title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.act_pay_password_title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.act_pay_password_phone_num, "field 'mPhoneNum'");
        target.mPhoneNum = finder.castView(view, R.id.act_pay_password_phone_num, "field 'mPhoneNum'");
        view = finder.findRequiredView(source, R.id.act_pay_password_verification_code, "field 'mVerificationCode'");
        target.mVerificationCode = finder.castView(view, R.id.act_pay_password_verification_code, "field 'mVerificationCode'");
        view = finder.findRequiredView(source, R.id.act_pay_password_get_verification_code, "field 'mGetVerificationCode' and method 'onClick'");
        target.mGetVerificationCode = finder.castView(view, R.id.act_pay_password_get_verification_code, "field 'mGetVerificationCode'");
        // The debouncing listener ignores a second click that lands before the first one has
        // finished being handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.act_pay_password_password_input, "field 'mPasswordInput'");
        target.mPasswordInput = finder.castView(view, R.id.act_pay_password_password_input, "field 'mPasswordInput'");
        view = finder.findRequiredView(source, R.id.act_pay_password_password_input_again, "field 'mPasswordInputAgain'");
        target.mPasswordInputAgain = finder.castView(view, R.id.act_pay_password_password_input_again, "field 'mPasswordInputAgain'");
        view = finder.findRequiredView(source, R.id.act_pay_password_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = finder.castView(view, R.id.act_pay_password_submit, "field 'mSubmit'");
        // Submit goes into the same onClick as the code button, and the activity tells the two
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay
        // attached to the views.
        target.mTitleBar = null;
        target.mPhoneNum = null;
        target.mVerificationCode = null;
        target.mGetVerificationCode = null;
        target.mPasswordInput = null;
        target.mPasswordInputAgain = null;
        target.mSubmit = null;
    }
}
