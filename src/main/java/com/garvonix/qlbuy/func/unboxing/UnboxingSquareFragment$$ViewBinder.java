/*
 * Fills the three view fields of the unboxing square fragment and clears them again. bind looks up
 * each required view by its layout id in the source, casts it to the field's type and stores it in
 * the target. unbind nulls the same three fields so the fragment keeps no views after its view is
 * gone.
 */
package com.garvonix.qlbuy.func.unboxing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UnboxingSquareFragment$$ViewBinder<T extends UnboxingSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is what ButterKnife's error names if this id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.frg_unboxing_square_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.frg_unboxing_square_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.frg_unboxing_square_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frg_unboxing_square_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frg_unboxing_square_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.frg_unboxing_square_ptr_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
