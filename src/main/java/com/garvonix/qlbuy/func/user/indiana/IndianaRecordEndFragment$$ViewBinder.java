/*
 * Binds the ended-record fragment's layout views to its fields after inflation and clears them
 * again on unbind. Each required view is looked up by id and then cast to the field's declared
 * type. The empty-view submit button also gets a click listener that forwards to the fragment's
 * onClick.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class IndianaRecordEndFragment$$ViewBinder<T extends IndianaRecordEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from the inflated layout, and the
    // description string names the field in that message.
    view = finder.findRequiredView(source, R.id.frg_indiana_list_end_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frg_indiana_list_end_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frg_indiana_list_end_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.frg_indiana_list_end_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    // The description names both the field and the onClick method, because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // The debouncing listener filters rapid repeat taps before calling the fragment, so one tap
    // does not start two navigations.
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
    // Nulling every bound field stops the fragment from holding views after its view hierarchy is
    // destroyed. This runs from ButterKnife.unbind in onDestroyView.
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
