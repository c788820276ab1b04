/*
 * ButterKnife view binding for the fragment's title bar, RecyclerView and pull-to-refresh frame.
 * bind looks each id up in source and casts it into the matching target field; findRequiredView
 * fails with the quoted field name if the id is absent, rather than leaving the field null. unbind
 * clears all three fields so the fragment stops holding the views.
 */
package com.garvonix.qlbuy.func.winning;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WinningFragment$$ViewBinder<T extends WinningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_winning_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.frg_winning_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.frg_winning_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frg_winning_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frg_winning_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.frg_winning_ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
