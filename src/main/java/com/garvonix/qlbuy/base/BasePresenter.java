/*
 * Gathers a presenter's RxJava subscriptions into one CompositeSubscription, created on the first
 * add, so unSubscribe, called from BaseActivity and BaseFragment teardown, cancels them together.
 */
package com.garvonix.qlbuy.base;

import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter {

    private CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            // The same composite is kept afterwards; RxJava's CompositeSubscription unsubscribes
            // anything added to it once it has itself been unsubscribed.
            mCompositeSubscription.unsubscribe();
        }
    }

    /** 网络错误：只记录并提示，不通知界面 */
    protected void showNetWorkError(Throwable throwable) {
        LogUtil.i("网络错误：" + throwable);
        ToastUtil.showShort("网络连接失败，请检查网络");
    }
}
