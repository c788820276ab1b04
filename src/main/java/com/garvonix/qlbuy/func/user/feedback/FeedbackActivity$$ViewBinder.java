/*
 * Connects FeedbackActivity's annotated fields to the views in its layout and routes submit button
 * clicks to its onClick. bind looks up each required view by id, casts it to the field's type and
 * stores it. The quoted description names the field in the error raised when a view is missing.
 * unbind clears the same three fields.
 */
package com.garvonix.qlbuy.func.user.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_feedback_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_feedback_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_feedback_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.act_feedback_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.act_feedback_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.act_feedback_submit, "field 'mSubmit'");
    // Clicks pass through a debouncing listener, so rapid repeat taps are filtered before they
    // reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mContent = null;
    target.mSubmit = null;
  }
}
