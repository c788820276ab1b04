/*
 * Binds six views of the unboxing-record screen into the activity's fields and wires the
 * empty-view button's click to the activity's onClick. findRequiredView fails with the quoted
 * field description if a view ID is absent from the layout. unbind clears all six fields.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class UnboxingRecordActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.user.unboxing.UnboxingRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_unboxing_record_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_unboxing_record_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_unboxing_record_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_unboxing_record_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_unboxing_record_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_unboxing_record_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    // This one view fills both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // The debouncing listener drops clicks that follow too closely after one already being
    // handled, and passes the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from keeping view references after unbinding.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
