/*
 * Connects the pay screen's views to PayActivity. bind looks up each required view by id in the
 * source, casts it into the matching field, and gives the submit button and the red-packet label a
 * debouncing listener that calls the activity's onClick. unbind sets all six fields back to null,
 * so the activity no longer holds the views.
 */
package com.garvonix.qlbuy.func.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.act_pay_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.act_pay_total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.act_pay_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.act_pay_submit, "field 'mSubmit'");
    // The debouncing listener drops repeat clicks posted before the first one has been handled, so
    // a fast double tap on submit does not send two purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_pay_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_pay_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.act_pay_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.act_pay_red_packet, "field 'mRedPacket' and method 'onClick'");
    target.mRedPacket = finder.castView(view, R.id.act_pay_red_packet, "field 'mRedPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_really_price, "field 'mReallyPrice'");
    target.mReallyPrice = finder.castView(view, R.id.act_pay_really_price, "field 'mReallyPrice'");
  }

  @Override public void unbind(T target) {
    target.mTotalPrice = null;
    target.mSubmit = null;
    target.mTitleBar = null;
    target.mTitle = null;
    target.mRedPacket = null;
    target.mReallyPrice = null;
  }
}
