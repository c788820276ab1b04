/*
 * Binds the recharge record screen's views to an activity through ButterKnife. bind looks up each
 * required view in source by id, casts it and stores it in the matching field of target. unbind
 * sets the same six fields back to null. The empty-view submit button also gets a debouncing click
 * listener that forwards taps to target.onClick, so the fields and that listener are live only
 * between a bind call and the following unbind.
 */
package com.garvonix.qlbuy.func.user.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RechargeRecordActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.user.recharge.RechargeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_recharge_record_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_recharge_record_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_recharge_record_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_recharge_record_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_recharge_record_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_recharge_record_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    // The description names both the field and the onClick method, so if this view is missing from
    // the layout, the error from findRequiredView points at both bindings.
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
