/*
 * Base fragment that runs initPrepare then initData once its view exists, and calls onVisible
 * whenever it is shown again, either by a show after hide or by a pager's visible hint. mPrepared
 * keeps onVisible from running before initData has finished or after the view is destroyed.
 */
package com.garvonix.qlbuy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    protected Context mContext;

    /** initData 之后才刷新 */
    private boolean mPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPrepare();
        initData();
        // Set only after initData, so a visibility hint delivered before or during setup does not
        // trigger onVisible.
        mPrepared = true;
    }

    protected abstract void initPrepare();

    protected abstract void initData();

    /** 隐藏后再次显示时调用 */
    protected void onVisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPrepared) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPrepared) {
            onVisible();
        }
    }

    protected void jump(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first, so a hint arriving while there is no view is ignored until onViewCreated
        // sets it again.
        mPrepared = false;
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
