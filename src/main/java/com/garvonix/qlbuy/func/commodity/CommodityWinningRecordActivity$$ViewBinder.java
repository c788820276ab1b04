/*
 * Connects the winning record activity's annotated fields to views in its layout and removes those
 * links again. bind looks up each required view by id and casts it to the field's type;
 * findRequiredView fails with the quoted field description if the id is missing. The empty-view
 * submit button also gets a debouncing click listener that forwards to the activity's onClick.
 * unbind clears every field it set.
 */
package com.garvonix.qlbuy.func.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class CommodityWinningRecordActivity$$ViewBinder<T extends CommodityWinningRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_commodity_winning_record_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_commodity_winning_record_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_commodity_winning_record_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_commodity_winning_record_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_commodity_winning_record_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_commodity_winning_record_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    // This view is used twice: once stored in mEmptyViewSubmit and once as the target of the click
    // listener, so the listener has to be attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap on the button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to views after unbind.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
