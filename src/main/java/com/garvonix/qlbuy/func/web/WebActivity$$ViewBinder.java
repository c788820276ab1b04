/*
 * Connects WebActivity's four layout views to its fields. bind looks up each id in the source with
 * findRequiredView, casts it with castView and stores it, passing the field name for error text.
 * unbind sets those same four fields back to null.
 */
package com.garvonix.qlbuy.func.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_web_title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.act_web_title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.act_web_webview, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.act_web_webview, "field 'mWebview'");
        view = finder.findRequiredView(source, R.id.act_web_layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.act_web_layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.act_web_progressbar, "field 'mProgressbar'");
        target.mProgressbar = finder.castView(view, R.id.act_web_progressbar, "field 'mProgressbar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field leaves the activity holding no views after unbinding, so each
        // must be bound again before use.
        target.mTitleBar = null;
        target.mWebview = null;
        target.mLayout = null;
        target.mProgressbar = null;
    }
}
