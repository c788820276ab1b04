/*
 * Connects PaySuccessActivity's view fields to the inflated layout and releases them again. bind
 * looks up each required view by id through the finder, casts it to the field's declared type and
 * stores it on the target. For the continue, record and back views it also attaches a listener
 * that forwards to target.onClick, so one dispatch method serves all three. unbind nulls the same
 * ten fields so the activity stops holding the views. bind must run before any field is read; the
 * description strings label the field in the finder's failure message.
 */
package com.garvonix.qlbuy.func.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.view.AlphaTitleScrollView;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView reads it right after the matching
    // findRequiredView, so each pair must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.act_pay_success_head_layout, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.act_pay_success_head_layout, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.act_pay_success_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.act_pay_success_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.act_pay_success_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.act_pay_success_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.act_pay_success_goon, "field 'mGoon' and method 'onClick'");
    target.mGoon = finder.castView(view, R.id.act_pay_success_goon, "field 'mGoon'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
    // double tap from running the navigation in onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_success_record, "field 'mRecord' and method 'onClick'");
    target.mRecord = finder.castView(view, R.id.act_pay_success_record, "field 'mRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_success_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_pay_success_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_pay_success_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.act_pay_success_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_success_img_status, "field 'mImgStatus'");
    target.mImgStatus = finder.castView(view, R.id.act_pay_success_img_status, "field 'mImgStatus'");
    view = finder.findRequiredView(source, R.id.act_pay_success_info_title, "field 'mInfoTitle'");
    target.mInfoTitle = finder.castView(view, R.id.act_pay_success_info_title, "field 'mInfoTitle'");
    view = finder.findRequiredView(source, R.id.act_pay_success_info_content, "field 'mInfoContent'");
    target.mInfoContent = finder.castView(view, R.id.act_pay_success_info_content, "field 'mInfoContent'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a field added to bind needs a matching line, or the
    // activity keeps a reference to that view.
    target.mHeadLayout = null;
    target.mScrollView = null;
    target.mTitleLayout = null;
    target.mGoon = null;
    target.mRecord = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.mImgStatus = null;
    target.mInfoTitle = null;
    target.mInfoContent = null;
  }
}
