/*
 * Runs the launch screen. After a permission request it reads the saved credentials and
 * first-start flag, fetches a launch advert, and starts a three-second timer whose end, or a tap
 * on skip, fetches preload data. That data is synced into local storage, and then either an update
 * dialog opens or endSplash runs. endSplash shows the guide pages on first start, opens
 * MainActivity when no user name is stored, or signs in automatically. The presenter answers each
 * request through the SignInContract.IView methods here, so this class both starts every step and
 * receives its result.
 */
package com.garvonix.qlbuy.func.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.base.BaseFragmentPagerAdapter;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.common.download.DownloadService;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.signin.SignInContract;
import com.garvonix.qlbuy.func.signin.SignInPresenter;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.UpdateDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SplashActivity extends BaseActivity<SignInPresenter> implements SignInContract.IView {
    @Bind(R.id.act_splash_bg)
    ImageView                 mBg;
    @Bind(R.id.act_splash_view_pager)
    ViewPager                 mViewPager;
    @Bind(R.id.act_splash_jump)
    TextView                  mSplashJump;
    private ArrayList<Fragment> mFragments;
    private int[]               images;
    private String password;
    private String userName;
    /**
     * Read with a default of true, so a fresh install shows the guide pages; the last page of
     * SplashFragment stores false.
     */
    private boolean isFirstStart;
    private boolean writeStorageOk = false;
    private boolean readStorageOk  = false;
    /**
     * Held so that the skip tap and onDestroy can cancel it.
     */
    private CountDownTimer    mCountDownTimer;
    /**
     * Held so that a tap on the background can read the advert's open flag, title and link; it
     * stays null until the advert request succeeds.
     */
    private SplashAdBean      mSplashAdBean;

    @Override
    protected int getContentView() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {
        // One presenter serves the advert, preload, update download and sign-in requests, and each
        // one is answered through the IView methods below.
        mPresenter = new SignInPresenter(this);
    }

    @Override
    protected void initData() {

        //申请权限
        RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
        // The callback runs once with the combined result, and the code goes on whatever that
        // result is.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        //获取自动登录所需参数
                        userName = SharedPreferencesUtil.getUserName();
                        password = SharedPreferencesUtil.getUserPwd();
                        //是否第一次启动
                        isFirstStart = (boolean) SharedPreferencesUtil.getShared("isFirstStart",
                                true);
                        mPresenter.getSplashAdImg();
                        //3秒
                        mCountDownTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick (long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish () {
                                mPresenter.getPreLoadData();
                            }
                        };
                        mCountDownTimer.start();
                    }
                });
    }

    /**
     * 设置启动广告
     */
    @Override
    public void getSplashAdImgSuccess(SplashAdBean splashAdBean) {
        //获取接口中的广告信息
        mSplashAdBean = splashAdBean;
        //如果图片不是空的,就设置给启动页,加载启动页广告详情
        if (!StringUtil.isNull(splashAdBean.getData().getImgurl())) {
            // Reached only with a non-empty image URL; otherwise the method just stores the bean.
            // On a failed load the mipmap background is shown instead, and the skip label stays as
            // the layout set it, because it is made visible only in onResourceReady.
            mBg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(splashAdBean.getData().getImgurl())
                    .error(R.mipmap.act_splash_bg)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(mBg) {
                        @Override
                        public void onResourceReady (GlideDrawable resource, GlideAnimation<?
                                super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            mSplashJump.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void getSplashAdImgFail(String msg) {
        // A failed advert leaves the timer running, so the flow still reaches preload after three
        // seconds.
        LogUtil.i("启动广告加载出错" + msg);
    }


    /**
     * Stored rows are kept unless the server asks for an update. With stored rows present and
     * needupdate 1, every row is deleted and each incoming key/value pair is added again; with any
     * other needupdate value the rows stay. With no stored rows, or a null local list, each server
     * entry is added. For example, 4 stored rows, needupdate 1 and 6 server entries leave 6 rows.
     * The version check runs afterwards in every case.
     */
    @Override
    public void getPreLoadDataSuccess(PreLoadBean preLoadBean) {
        //以下是预加载数据
        List<PreLoadBean.DataBean.FdataBean> dbDatas = mPresenter.getAllPreLoadData(this);
        //从接口中获取到的数据
        List<PreLoadBean.DataBean.FdataBean> datas = preLoadBean.getData().getFdata();
        //如果数据库中的数据为空,为首次获取数据,如果数据库中数据不为空,则为更新数据
        if ((dbDatas != null) && ((dbDatas.size() > 0) || (datas == null) || (datas.size() < 0))) {
            //是否需要更新数据
            if (preLoadBean.getData().getNeedupdate() == 1) {
                //删除所有数据,重新写入数据
                mPresenter.deleteAllLoadData(this);
                //添加数据
                for (int x = 0; x < datas.size(); x++) {
                    mPresenter.addPreLoadData(this, datas.get(x).getKey(), datas.get(x).getValue());
                }
                LogUtil.i("成功添加预加载数据-更新" + mPresenter.getAllPreLoadData(this).size());
            }
        } else {
            //添加数据
            for (int x = 0; x < datas.size(); x++) {
                mPresenter.addPreLoadData(this, datas.get(x).getKey(), datas.get(x).getValue());
            }
            LogUtil.i("成功添加预加载数据-首次" + mPresenter.getAllPreLoadData(this).size());
        }
        //检测版本更新
        if (preLoadBean.getData().getVersion_update() == 1) {
            // A version_update of 1 hands control to the dialog's buttons; any other value goes
            // straight on to endSplash.
            UpdateDialog updateDialog = new UpdateDialog();
            updateDialog.setOnUpdateClickListener(new UpdateDialog.OnUpdateClickListener() {
                @Override
                public void onSure () {
                    RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
                    // The download needs storage access even if it was refused at launch, so it is
                    // asked for again here, and the download starts only when access is granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        mPresenter.observableDownLoadEvent();
                                        Intent intent = new Intent(SplashActivity.this,
                                                DownloadService.class);
                                        intent.putExtra("updateUrl", preLoadBean.getData()
                                                .getDownload_url());
                                        startService(intent);
                                        ToastUtil.showShort("正在更新");
                                    } else {
                                        ToastUtil.showShort("无法获取更新安装包所需的权限,请重试");
                                    }
                                }
                            });
                }

                @Override
                public void onCancel () {
                    // Only cancel leads onward; the confirm path starts the download and stays on
                    // this screen.
                    updateDialog.dismiss();
                    endSplash();
                }
            });
            Bundle bundle = new Bundle();
            // The dialog gets the force flag, the package link and the description through its
            // arguments under these three keys.
            bundle.putInt("updateForce", preLoadBean.getData().getMust_update());
            bundle.putString("updateUrl", preLoadBean.getData().getDownload_url());
            bundle.putString("updateTitle", preLoadBean.getData().getUpdate_desc());
            updateDialog.setArguments(bundle);
            updateDialog.show(getSupportFragmentManager(), "update");
        } else {
            endSplash();
        }
    }

    /**
     * Decides where launch ends: the guide pager on first start, MainActivity when no user name is
     * stored, and otherwise an auto sign-in whose callbacks below choose MainActivity or
     * SignInActivity.
     */
    public void endSplash () {
        //是否首次启动
        if (isFirstStart) {
            initViewPager();
        } else {
            //看用户名是否为空,为空则无需自登录,进入首页
            if (StringUtil.isNull(userName)) {
                jump(new Intent(this, MainActivity.class), true);
            } else {
                //自动登录
                mPresenter.getSignInData(userName, password);
            }
        }
    }

    @Override
    public void getPreLoadDataFail(String msg) {
        // Nothing moves on from here; a tap on the skip label, when it is shown, requests preload
        // again.
        LogUtil.i("预加载获取失败" + msg);
    }

    /**
     * 自动登录成功
     */
    @Override
    public void getSignInDataSuccess(final SignInBean signInBean) {
        LogUtil.i("Splash自动登录成功");
        // Replaces the user id and token used for later requests, then copies the pay-password
        // flag, balance and invite code onto the app-wide bean.
        HttpHelper.reSetHeadBean(signInBean.getData().getUser_id(), signInBean.getData().getToken
                ());
        App.getInstance().getAppBean().setHavePayPassword(signInBean.getData().getSet_paypwd());
        App.getInstance().getAppBean().setBalance(signInBean.getData().getBalance());
        App.getInstance().getAppBean().setInvitecode(signInBean.getData().getInvitecode());
        // The push alias "qluser_" plus the user id, for example qluser_42, is bound only when a
        // device token has already been stored.
        if (!StringUtil.isNull(App.getInstance().getAppBean().getDeviceToken())) {
            PushAgent.getInstance(this).addAlias("qluser_" + signInBean.getData().getUser_id(),
                    "ID", new UTrack.ICallBack() {
                        @Override
                        public void onMessage (boolean isSuccess, String message) {
                            LogUtil.i("绑定别名：" + isSuccess + "," + message);
                        }
                    });
        }
        jump(new Intent(this, MainActivity.class), true);
    }

    @Override
    public void getSignInDataFail(String msg) {
        LogUtil.i("Splash自动登录失败");
        ToastUtil.showShort(msg);
        //登录失败就进入登录页面
        jump(new Intent(this, SignInActivity.class), true);
    }

    //初始化viewpager
    private void initViewPager () {
        // Its length sets the page count; each fragment receives its index 0 to 2, not the
        // resource, and picks its image itself.
        images = new int[3];
        images[0] = R.mipmap.act_splash_bg1;
        images[1] = R.mipmap.act_splash_bg2;
        images[2] = R.mipmap.act_splash_bg3;
        mFragments = new ArrayList<>();
        for (int x = 0; x < images.length; x++) {
            Fragment fragment = new SplashFragment();
            Bundle data = new Bundle();
            data.putInt("imageId", x);
            fragment.setArguments(data);
            mFragments.add(fragment);
        }
        mBg.setVisibility(View.GONE);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager
                (), mFragments, null));
        // The limit equals the page count of 3, so all pages stay attached and none is rebuilt
        // while swiping.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @OnClick({R.id.act_splash_jump, R.id.act_splash_bg})
    public void onClick (View view) {
        switch (view.getId()) {
            // An advert tap opens the web page only when advert data exists and its open flag is
            // 1; otherwise the tap does nothing.
            case R.id.act_splash_bg:
                //点击了广告图,跳转到详情页
                if (mSplashAdBean != null && mSplashAdBean.getData() != null && mSplashAdBean
                        .getData()
                        .getIsopen() == 1) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("urlTitle", mSplashAdBean.getData().getTitle());
                    intent.putExtra("webType", 702);
                    intent.putExtra("loadUrl", mSplashAdBean.getData().getUrl());
                    jump(intent, true);
                }
                break;
            case R.id.act_splash_jump:
                // Cancelling first keeps onFinish from sending a second preload request after a
                // skip; the null check covers a tap that arrives before the timer exists.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                mPresenter.getPreLoadData();
                break;
        }
    }

    @Override
    protected void onDestroy () {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
