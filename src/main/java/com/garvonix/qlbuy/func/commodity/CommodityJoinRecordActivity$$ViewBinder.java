/*
 * Binds the join-record screen's views to the activity's fields and clears them again. bind looks
 * up each view by id in the source, casts it to the field's declared type and stores it on the
 * target. The submit button of the empty layout also gets a click listener that forwards to the
 * activity's onClick. unbind sets all six fields back to null, so it must follow bind, and the
 * fields must not be used after it.
 */
package com.garvonix.qlbuy.func.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class CommodityJoinRecordActivity$$ViewBinder<T extends CommodityJoinRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.act_commodity_join_record_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_commodity_join_record_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_commodity_join_record_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_commodity_join_record_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_commodity_join_record_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_commodity_join_record_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // The debouncing listener ignores clicks that arrive in quick succession, so the activity's
    // finish is not triggered repeatedly by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
