/*
 * Wires RedPacketFragment's list, pull-to-refresh frame and empty-state views to the views found
 * by id in a source, and nulls the same five fields in unbind. The empty view's button gets a
 * debouncing click listener that calls the fragment's no-argument onClick. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails during bind rather than leaving
 * a field null.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RedPacketFragment$$ViewBinder<T extends RedPacketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_red_packet_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.frg_red_packet_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frg_red_packet_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.frg_red_packet_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = (TextView) finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = (Button) finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is dropped here because the target's onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's onDestroyView reaches this through ButterKnife.unbind, so the fragment drops
    // its view references when its view is destroyed.
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
  }
}
