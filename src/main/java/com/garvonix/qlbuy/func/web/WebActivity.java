/*
 * Shows a web page inside the app and turns certain in-page links into native screens. initData
 * reads the title, source type and address from the intent, sets up the title bar, and calls
 * loadUrl, which adds uid and token for every source type except 701 and 702. initView configures
 * the WebView, its link interception, the progress bar and download handling. Lifecycle methods
 * forward resume and pause to the WebView, stop loading on stop and destroy it on destroy. Back
 * presses walk page history first and, for source type 702, rebuild the stack around the main
 * screen.
 */
package com.garvonix.qlbuy.func.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.Constant;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.recharge.RechargeActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.SystemUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 浏览器页面(网页)
 */
public class WebActivity extends BaseActivity {

    @Bind(R.id.act_web_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_web_webview)
    WebView mWebview;
    @Bind(R.id.act_web_layout)
    LinearLayout mLayout;
    @Bind(R.id.act_web_progressbar)
    ProgressBar mProgressbar;

    private String urlTitle;// 链接名称
    private String url;// 链接地址

    /**
     * Read from the intent extra "webType" with a default of 0; 701 and 702 skip the credential
     * parameters, and 702 also changes back handling.
     */
    private int fromType;//页面来源

    @Override
    protected int getContentView() {
        return R.layout.act_web;
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 启用支持javaScript
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);// 设置不保存密码
        webSettings.setTextZoom(100);
        webSettings.setDatabasePath(Constant.PATH_NET_CACHE);
        webSettings.setAppCachePath(Constant.PATH_NET_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // The true returned at the end means the WebView never loads a link on its own. Each URL
        // is tested against substrings in order, so a link containing both "pay" and a gid opens
        // recharge.
        mWebview.setWebViewClient(new WebViewClient() {//跳转其他不弹终端
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("点击：" + url);
                if (url.contains("pay")) {
                    //充值
                    if (App.getInstance().getAppBean().getUid() > 0){
                        jump(new Intent(WebActivity.this, RechargeActivity.class),false);
                    }else {
                        jump(new Intent(WebActivity.this, SignInActivity.class),false);
                    }
                } else if (url.contains("qlbuyindex")) {
                    //由内容跳至闪购
                    App.getInstance().finishActivityExcepteOne(WebActivity.class, MainActivity.class);
                    jump(new Intent(WebActivity.this, MainActivity.class), true);
                } else if (url.contains("http://gid=") || url.contains("http://gid%3D")) {
                    String gidStr1 = url.replace("http://gid=", "");
                    String gidStr2 = gidStr1.replace("http://gid%3D", "");
                    LogUtil.i(gidStr1 + "," + gidStr2);
                    int gid = Integer.valueOf(gidStr2.replace("/", ""));
                    Intent intent = new Intent(WebActivity.this, CommodityDetailActivity.class);
                    intent.putExtra("commodityId", gid);
                    intent.putExtra("commodityNextId", 0);
                    intent.putExtra("commodityFrom",7);
                    jump(intent, false);
                } else if (url.contains("tel:")) {
                    // The number after "tel:" is dialled only once CALL_PHONE is granted, as
                    // handled in call.
                    call(url.replace("tel:",""));
                } else {
                    //加载新的页面
                    LogUtil.i("点击其他读取");
                    // Other URLs load into the same WebView, so page history builds up for the
                    // back key.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and otherwise shows it and sets the value, so a new load
                // after completion makes it visible again.
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.VISIBLE != mProgressbar.getVisibility()) {
                        mProgressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    mProgressbar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to whatever app handles ACTION_VIEW for the URL rather than
                // saved here.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        urlTitle = getIntent().getStringExtra("urlTitle");
        fromType = getIntent().getIntExtra("webType",0);
        url = getIntent().getStringExtra("loadUrl");
        mTitleBar.setShowBackTitleClickCallback(urlTitle, false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                // For source 702, back clears the stack to the main screen and opens it before
                // finishing this page; other sources only finish.
                if (fromType == 702){
                    App.getInstance().finishActivityExcepteOne(WebActivity.class, MainActivity.class);
                    jump(new Intent(WebActivity.this, MainActivity.class), false);
                }
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });
        // Must run after url and fromType are read above, since loadUrl depends on both.
        loadUrl();
    }

    private void loadUrl(){
        // A null or empty address shows a toast and closes the page without loading anything.
        if (StringUtil.isNull(url)) {
            ToastUtil.showShort("找不到网址");
            finish();
        } else {
            LogUtil.i("url:"+url);
            if (fromType != 701 && fromType != 702){
                // Appends credentials, so "a.html" becomes "a.html?&uid=5&token=t" and
                // "a.html?x=1" becomes "a.html?x=1&uid=5&token=t".
                mWebview.loadUrl(url + (url.contains("?") ? "&" : "?&") + "uid=" + App.getInstance().getAppBean().getUid() + "&token=" + App.getInstance().getAppBean().getToken());
            }else if (fromType == 701){
                mWebview.loadUrl(url);
            }else if (fromType == 702){
                mWebview.loadUrl(url);
            }
        }
    }


    private void call(final String mobile){
        // Requests CALL_PHONE at runtime; the subscriber receives the result, dials on true and
        // shows a toast on false.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            SystemUtil.call(WebActivity.this,mobile);
                        }else {
                            ToastUtil.showShort("无法获取通话权限");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebview != null) {
            mWebview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebview != null) {
            mWebview.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebview != null) {
            // Stops any page still loading once the activity is no longer visible.
            mWebview.stopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) {
            // Removes the WebView from its parent layout before destroying it.
            mLayout.removeView(mWebview);
            mWebview.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back first steps through WebView history, and only when nothing is left does the 702
        // path or the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            flag = true;
        }else  if (keyCode == KeyEvent.KEYCODE_BACK && fromType == 702) {
            App.getInstance().finishActivityExcepteOne(WebActivity.class, MainActivity.class);
            jump(new Intent(this, MainActivity.class), false);
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
