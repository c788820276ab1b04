/*
 * Copies the four views that the fragment's layout declares into the fragment's fields when the
 * view is bound, and clears them again on unbind. Each lookup goes through findRequiredView, so a
 * layout that lacks any of the four ids fails during bind instead of leaving a field null.
 * castView then converts the found view to the field's type.
 */
package com.garvonix.qlbuy.func.indiana;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IndianaFragment$$ViewBinder<T extends IndianaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.frg_indiana_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.frg_indiana_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.frg_indiana_ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.frg_indiana_ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.frg_indiana_assistant, "field 'mAssistant'");
        target.mAssistant = finder.castView(view, R.id.frg_indiana_assistant, "field 'mAssistant'");
        view = finder.findRequiredView(source, R.id.frg_indiana_category, "field 'mCategory'");
        target.mCategory = finder.castView(view, R.id.frg_indiana_category, "field 'mCategory'");
    }

    /**
     * Only nulls the references, so the fragment holds no views after its view is gone.
     * IndianaFragment.onDestroyView reaches this through ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mPtrFrame = null;
        target.mAssistant = null;
        target.mCategory = null;
    }
}
