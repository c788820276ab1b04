/*
 * Connects IndianaRecordActivity's annotated fields to the views in its layout: the title bar, the
 * pager, two tab labels and the two underline views beneath them. Each required view is found by
 * id, and the quoted description names the field in the error raised when it is missing. Both tabs
 * forward clicks to the same target.onClick, which tells them apart by view id. unbind clears all
 * six fields.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class IndianaRecordActivity$$ViewBinder<T extends IndianaRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_indiana_list_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_indiana_list_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_indiana_list_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.act_indiana_list_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.act_indiana_list_going_tab, "field 'mGoingTab' and method 'onClick'");
    target.mGoingTab = finder.castView(view, R.id.act_indiana_list_going_tab, "field 'mGoingTab'");
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_indiana_list_end_tab, "field 'mEndTab' and method 'onClick'");
    target.mEndTab = finder.castView(view, R.id.act_indiana_list_end_tab, "field 'mEndTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_indiana_list_going_line, "field 'mGoingLine'");
    // The underline fields are declared as plain View, so the found view is stored without a cast.
    target.mGoingLine = view;
    view = finder.findRequiredView(source, R.id.act_indiana_list_end_line, "field 'mEndLine'");
    target.mEndLine = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mViewPager = null;
    target.mGoingTab = null;
    target.mEndTab = null;
    target.mGoingLine = null;
    target.mEndLine = null;
  }
}
