/*
 * Connects WinningRecordActivity to its views. bind looks up seven views by resource id, casts
 * each one to the type of the matching activity field, stores it there, and wires three of them to
 * the activity's single onClick method. unbind clears those same seven fields, so bind must run
 * before any of them is read, and they are null again after unbind. The description strings name
 * the field and, where present, the click method, and ButterKnife uses them only as labels in its
 * error messages.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WinningRecordActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.user.winning.WinningRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws ButterKnife's exception when an id is absent, so each of these
        // ids must exist in the view hierarchy being bound.
        view = finder.findRequiredView(source, R.id.act_winning_record_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.act_winning_record_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.frg_indiana_list_end_ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.frg_indiana_list_end_ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
        target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
        view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
        target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // has handled the first one, so a quick double tap runs onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // All three listeners forward to the same target.onClick, which tells the
                        // buttons apart by view id.
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.act_winning_record_back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.act_winning_record_back, "field 'mBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.act_winning_record_assistant, "field 'mAssistant' and method 'onClick'");
        target.mAssistant = finder.castView(view, R.id.act_winning_record_assistant, "field 'mAssistant'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(
            T target
    ) {
        // Nulling the fields releases the views, so the activity no longer holds references to
        // them after unbinding.
        target.mRecyclerView = null;
        target.mPtrFrame = null;
        target.mEmptyViewTitle = null;
        target.mEmptyViewSubmit = null;
        target.mEmptyLayout = null;
        target.mBack = null;
        target.mAssistant = null;
    }
}
