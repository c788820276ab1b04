/*
 * Looks up the splash background image, view pager and skip label in the activity's view tree and
 * casts each onto the matching SplashActivity field. Clicks on the background and the skip label
 * go to the activity's single onClick, and unbind clears the same three fields.
 */
package com.garvonix.qlbuy.func.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.act_splash_bg, "field 'mBg' and method 'onClick'");
    target.mBg = finder.castView(view, R.id.act_splash_bg, "field 'mBg'");
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_splash_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.act_splash_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.act_splash_jump, "field 'mSplashJump' and method 'onClick'");
    target.mSplashJump = finder.castView(view, R.id.act_splash_jump, "field 'mSplashJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBg = null;
    target.mViewPager = null;
    target.mSplashJump = null;
  }
}
