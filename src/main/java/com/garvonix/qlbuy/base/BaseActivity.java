/*
 * Base screen whose onCreate registers with App, inflates getContentView, binds views with
 * ButterKnife and then runs initView before initData; onDestroy cancels the presenter's
 * subscriptions, unbinds and deregisters.
 */
package com.garvonix.qlbuy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvonix.qlbuy.App;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        App.getInstance().addActivity(this);
        setContentView(getContentView());
        // Binding must follow setContentView, so initView and initData can already use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected void jump(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses assign mPresenter; when none is set, only the unbind and deregister steps
        // run.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        ButterKnife.unbind(this);
        App.getInstance().removeActivity(this);
    }
}
