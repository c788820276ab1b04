/*
 * Connects the user screen to its model and to the event bus. getUserData and checkIn subscribe to
 * the model's requests on the IO scheduler and deliver on the main thread. A response code of 200
 * goes to the view's success callback, any other code to its fail callback with the server
 * message, and a thrown error to showNetWorkError. setOnMessageEvent forwards message events from
 * RxBus to the view. Each subscription is handed to the base presenter through addSubscrebe.
 */
package com.garvonix.qlbuy.func.user;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.EmMessageEvent;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserPresenter extends BasePresenter implements UserContract.IPresenter {
    private UserContract.IView mView;
    private UserContract.IModel mModel;

    public UserPresenter(UserContract.IView view) {
        mView = view;
        mModel = new UserModel();
    }

    @Override
    public void getUserData() {
        // The transformer runs the request on the IO scheduler and the callbacks on the main
        // thread, so the view can be touched directly.
        Subscription subscription = mModel.getUserData()
                .compose(RxSchedulersUtil.<UserAccountBean>applyComputationSchedulers())
                .subscribe(new Action1<UserAccountBean>() {
                    @Override
                    public void call(UserAccountBean userAccountBean) {
                        // A response that arrives is not enough: only code 200 counts as success,
                        // and other codes pass the server's message to the view.
                        if (userAccountBean.getCode() == 200) {
                            mView.getUserDataSuccess(userAccountBean);
                        } else {
                            mView.getUserDataFail(userAccountBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport or parsing errors never reach the view's fail callback; they
                        // go to the base presenter's error handling.
                        showNetWorkError(throwable);
                    }
                });
        // Registered with the base presenter, like the other two subscriptions, so it is not left
        // unattended.
        addSubscrebe(subscription);
    }

    @Override
    public void checkIn() {
        Subscription subscription = mModel.checkIn()
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.checkInSuccess(baseRequestBean.getMessage());
                        } else {
                            mView.checkInFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    /** 客服新消息：消息来自聊天服务的线程，切回主线程再更新界面 */
    @Override
    public void setOnMessageEvent() {
        // Stays subscribed for every future EmMessageEvent, not just one.
        Subscription subscription = RxBus.getDefault().toObservable(EmMessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EmMessageEvent>() {
                    @Override
                    public void call(EmMessageEvent emMessageEvent) {
                        // Passes the flag through as is, so a false event can clear an indicator
                        // that an earlier event set.
                        mView.haveNewMsg(emMessageEvent.isHaveMsg());
                    }
                });
        addSubscrebe(subscription);
    }
}
