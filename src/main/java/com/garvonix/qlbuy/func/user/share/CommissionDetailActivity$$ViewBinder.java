/*
 * Generated ButterKnife binder that fills the activity's three view fields from its layout and
 * clears them again, so bind has to run before the activity uses those fields, and after unbind
 * they are null.
 */
package com.garvonix.qlbuy.func.user.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommissionDetailActivity$$ViewBinder<T extends CommissionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the id is absent from the source view tree, so a renamed
    // layout id fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.act_commission_detail_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_commission_detail_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_commission_detail_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_commission_detail_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_commission_detail_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_commission_detail_ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
