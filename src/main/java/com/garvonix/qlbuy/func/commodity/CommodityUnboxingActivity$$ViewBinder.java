/*
 * Connects CommodityUnboxingActivity to its layout. bind finds six views in source by id, casts
 * each into the matching target field, and hooks the empty-state button to target.onClick. unbind
 * sets those fields back to null.
 */
package com.garvonix.qlbuy.func.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class CommodityUnboxingActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.commodity.CommodityUnboxingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.act_commodity_unboxing_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_commodity_unboxing_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_commodity_unboxing_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_commodity_unboxing_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_commodity_unboxing_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_commodity_unboxing_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // The listener must be attached here, before view is reassigned by the next lookup.
    // DebouncingOnClickListener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields finds null.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
