/*
 * Binds SignInActivity's views. Each field is looked up by its id with findRequiredView, which
 * fails when the view is absent, and then cast to the field's type. The submit, sign-up and
 * forgot-password views also get a DebouncingOnClickListener that forwards to target.onClick, so
 * taps that land too close together are dropped. unbind nulls the same six fields but leaves the
 * click listeners attached to the views.
 */
package com.garvonix.qlbuy.func.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field, and the method where there is one, in the error raised if the id
    // is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.act_signin_titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.act_signin_titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.act_signin_phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.act_signin_phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.act_signin_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.act_signin_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.act_signin_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.act_signin_submit, "field 'mSubmit'");
    // The listener goes on the same view object stored in the field, so onClick can tell the
    // button apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_signin_signup, "field 'mSignup' and method 'onClick'");
    target.mSignup = finder.castView(view, R.id.act_signin_signup, "field 'mSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_signin_forget_password, "field 'mForgetPassword' and method 'onClick'");
    target.mForgetPassword = finder.castView(view, R.id.act_signin_forget_password, "field 'mForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitlebar = null;
    target.mPhoneNum = null;
    target.mPassword = null;
    target.mSubmit = null;
    target.mSignup = null;
    target.mForgetPassword = null;
  }
}
