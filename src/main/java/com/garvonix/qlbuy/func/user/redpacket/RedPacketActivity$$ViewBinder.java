/*
 * Wires RedPacketActivity's view fields to the views found by id in a source, and later clears
 * them. bind looks up each required view, casts it to the field's type and stores it on the
 * target. The two tab views also get a debouncing click listener that passes the clicked view to
 * target.onClick. unbind sets the same six fields back to null, so the fields are only usable
 * between the two calls.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_red_packer_title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.act_red_packer_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_red_packer_enable_tab, "field 'mEnableTab' and method 'onClick'");
    target.mEnableTab = (TextView) finder.castView(view, R.id.act_red_packer_enable_tab, "field 'mEnableTab'");
    // Both tabs share the same listener body, and target.onClick tells them apart by the view's
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_red_packer_disable_tab, "field 'mDisableTab' and method 'onClick'");
    target.mDisableTab = (TextView) finder.castView(view, R.id.act_red_packer_disable_tab, "field 'mDisableTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_red_packer_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.act_red_packer_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.act_red_packer_enable_line, "field 'mEnableLine'");
    // The two underline views need no cast because their fields are declared as plain View.
    target.mEnableLine = view;
    view = finder.findRequiredView(source, R.id.act_red_packer_disable_line, "field 'mDisableLine'");
    target.mDisableLine = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mEnableTab = null;
    target.mDisableTab = null;
    target.mViewPager = null;
    target.mEnableLine = null;
    target.mDisableLine = null;
  }
}
