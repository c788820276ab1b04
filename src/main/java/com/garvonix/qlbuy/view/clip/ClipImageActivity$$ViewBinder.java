/*
 * Fills the six view fields of a ClipImageActivity from its layout and clears them again. bind
 * looks up each id with findRequiredView, which in ButterKnife throws an error naming the given
 * field description when the view is missing. It then casts the view to the field's declared type.
 * unbind sets every field back to null, so the target no longer holds the views.
 */
package com.garvonix.qlbuy.view.clip;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;

public class ClipImageActivity$$ViewBinder<T extends com.garvonix.qlbuy.view.clip.ClipImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before it is cast and assigned to its field.
    View view;
    view = finder.findRequiredView(source, R.id.act_clipimage_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.act_clipimage_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.act_clipimage_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_clipimage_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_clipimage_clipImageLayout, "field 'mClipImageLayout'");
    target.mClipImageLayout = finder.castView(view, R.id.act_clipimage_clipImageLayout, "field 'mClipImageLayout'");
    view = finder.findRequiredView(source, R.id.act_clipimage_clip, "field 'mClip'");
    target.mClip = finder.castView(view, R.id.act_clipimage_clip, "field 'mClip'");
    view = finder.findRequiredView(source, R.id.act_clipimage_rl_botom, "field 'mRlBotom'");
    target.mRlBotom = finder.castView(view, R.id.act_clipimage_rl_botom, "field 'mRlBotom'");
    view = finder.findRequiredView(source, R.id.act_clipimage_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.act_clipimage_back, "field 'mBack'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTitleBar = null;
    target.mClipImageLayout = null;
    target.mClip = null;
    target.mRlBotom = null;
    target.mBack = null;
  }
}
