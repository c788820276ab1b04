/*
 * Binds the four views that RechargeActivity declares with @Bind. bind looks each one up by id in
 * source, casts it to the field's type and stores it on the target. unbind sets the same four
 * fields back to null, so the activity no longer holds its views.
 */
package com.garvonix.qlbuy.func.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.act_recharge_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.act_recharge_submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.act_recharge_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.act_recharge_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.act_recharge_faq, "field 'mFaq'");
    target.mFaq = finder.castView(view, R.id.act_recharge_faq, "field 'mFaq'");
    view = finder.findRequiredView(source, R.id.act_recharge_info_recycler_view, "field 'mInfoRecyclerView'");
    target.mInfoRecyclerView = finder.castView(view, R.id.act_recharge_info_recycler_view, "field 'mInfoRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSubmit = null;
    target.mBack = null;
    target.mFaq = null;
    target.mInfoRecyclerView = null;
  }
}
