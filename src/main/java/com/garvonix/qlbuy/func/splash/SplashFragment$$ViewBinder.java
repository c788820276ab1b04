/*
 * Binds the single image view of a guide page onto SplashFragment.mImg and clears it on unbind;
 * the fragment calls bind and unbind from its own view lifecycle.
 */
package com.garvonix.qlbuy.func.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;

public class SplashFragment$$ViewBinder<T extends SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_splash_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.frg_splash_img, "field 'mImg'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
  }
}
