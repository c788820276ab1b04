/*
 * Looks up each view the fragment needs in the inflated layout, casts it to the field's declared
 * type and stores it on the target. It also routes taps on the empty-view button to the fragment's
 * onClick. bind must run before any of these fields are read, and unbind clears the same five
 * fields once the view is gone.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IndianaRecordGoingFragment$$ViewBinder<T extends IndianaRecordGoingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type. The quoted field name ends up in the error message.
    view = finder.findRequiredView(source, R.id.frg_indiana_list_going_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.frg_indiana_list_going_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frg_indiana_list_going_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.frg_indiana_list_going_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = (TextView) finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = (Button) finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    // The debouncing listener collapses rapid repeated taps into one onClick call, so a double tap
    // does not start two jumps to the main screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field keeps the fragment from holding views after its view hierarchy is
    // destroyed; the fields must not be used again until the next bind.
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
