/*
 * Connects MainActivity's bottom tab layout to its fields and click handler. The bind method looks
 * up each view by id, casts it and stores it on the target. The four tab views also get a click
 * listener that forwards to target.onClick. The unbind method clears the same five fields so that
 * the activity no longer holds those views.
 */
package com.garvonix.qlbuy.func.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so a layout edit that drops an id breaks binding at startup.
    view = finder.findRequiredView(source, R.id.act_main_fragment_layout, "field 'mFragmentLayout'");
    target.mFragmentLayout = finder.castView(view, R.id.act_main_fragment_layout, "field 'mFragmentLayout'");
    view = finder.findRequiredView(source, R.id.act_main_tab_indiana, "field 'mTabIndiana' and method 'onClick'");
    target.mTabIndiana = finder.castView(view, R.id.act_main_tab_indiana, "field 'mTabIndiana'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, so a double tap
    // on a tab runs showFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_main_tab_winning, "field 'mTabWinning' and method 'onClick'");
    target.mTabWinning = finder.castView(view, R.id.act_main_tab_winning, "field 'mTabWinning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_main_tab_unboxing, "field 'mTabUnboxing' and method 'onClick'");
    target.mTabUnboxing = finder.castView(view, R.id.act_main_tab_unboxing, "field 'mTabUnboxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_main_tab_user, "field 'mTabUser' and method 'onClick'");
    target.mTabUser = finder.castView(view, R.id.act_main_tab_user, "field 'mTabUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mFragmentLayout = null;
    target.mTabIndiana = null;
    target.mTabWinning = null;
    target.mTabUnboxing = null;
    target.mTabUser = null;
  }
}
