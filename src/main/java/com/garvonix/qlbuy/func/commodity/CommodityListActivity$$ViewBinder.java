/*
 * Binds the recycler view, refresh frame and title bar of the category list screen to the
 * activity's fields. bind looks up each id in the source and casts it to the field's type, failing
 * with the quoted field name if a view is missing. unbind sets all three fields back to null.
 */
package com.garvonix.qlbuy.func.commodity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;

public class CommodityListActivity$$ViewBinder<T extends CommodityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_commodity_list_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_commodity_list_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_commodity_list_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_commodity_list_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.act_commodity_list_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_commodity_list_title_bar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mTitleBar = null;
  }
}
