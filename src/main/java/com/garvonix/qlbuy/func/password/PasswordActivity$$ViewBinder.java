/*
 * Connects PasswordActivity's form layout to its fields and click handler. The bind method looks
 * up each view by id, casts it to the field type and stores it on the target. The get-code button,
 * the submit button and the agreement text also get a listener that forwards to target.onClick.
 * The unbind method clears all seven fields.
 */
package com.garvonix.qlbuy.func.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the quoted field description, so every one of these ids must exist
    // in act_password.
    view = finder.findRequiredView(source, R.id.act_password_titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.act_password_titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.act_password_phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.act_password_phone_num, "field 'mPhoneNum'");
    // The same view becomes both a field and a click source, so one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.act_password_verification_code_get, "field 'mVerificationCodeGet' and method 'onClick'");
    target.mVerificationCodeGet = finder.castView(view, R.id.act_password_verification_code_get, "field 'mVerificationCodeGet'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_password_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.act_password_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.act_password_verification_code, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, R.id.act_password_verification_code, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, R.id.act_password_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.act_password_submit, "field 'mSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Tapping the agreement text goes to the same onClick, which opens the agreement page.
    view = finder.findRequiredView(source, R.id.act_password_agreement, "field 'mAgreement' and method 'onClick'");
    target.mAgreement = finder.castView(view, R.id.act_password_agreement, "field 'mAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's view references; the views keep their listeners.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mPhoneNum = null;
    target.mVerificationCodeGet = null;
    target.mPassword = null;
    target.mVerificationCode = null;
    target.mSubmit = null;
    target.mAgreement = null;
  }
}
