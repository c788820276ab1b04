/*
 * Loads the user's invite data, watches the app event bus for share events and reports a completed
 * share to the server, passing each result to the view. Each request goes from the model through
 * the schedulers that RxSchedulersUtil.applyComputationSchedulers supplies. A response with code
 * 200 reaches the view's success callback, and any other code passes the server message to the
 * fail callback. Stream errors go to showNetWorkError. Every subscription is handed to the base
 * presenter through addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.InviteBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.ShareEvent;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 功能：朋友圈分享
 */
public class FriendsSharePresenter extends BasePresenter implements FriendsShareContract.IPresenter {

    private FriendsShareContract.IView mView;
    private FriendsShareContract.IModel mModel;

    public FriendsSharePresenter(FriendsShareContract.IView view) {
        mView = view;
        // The presenter creates its own model, so the view passes in only itself.
        mModel = new FriendsShareModel();
    }

    /**
     * 邀请码
     */
    @Override
    public void getInviteData() {
        Subscription subscription = mModel.getInvite()
                .compose(RxSchedulersUtil.<InviteBean>applyComputationSchedulers())
                .subscribe(new Action1<InviteBean>() {
                    @Override
                    public void call(InviteBean inviteCodeBean) {
                        // Only code 200 counts as success. Any other code, even one with a valid
                        // body, goes to the fail callback with the server's message.
                        if (inviteCodeBean.getCode() == 200) {
                            mView.getInviteDataSuccess(inviteCodeBean);
                        } else {
                            mView.getInviteDataFail(inviteCodeBean.getMessage());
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

    /**
     * 监听是否分享
     */
    @Override
    public void setShareEvent() {
        // Each call adds another bus subscription, so one ShareEvent is handled once for every
        // call made. Callers should call this once per view.
        Subscription subscription = RxBus.getDefault().toObservable(ShareEvent.class)
                .compose(RxSchedulersUtil.<ShareEvent>applyComputationSchedulers())
                .subscribe(new Action1<ShareEvent>() {
                    @Override
                    public void call(ShareEvent shareEvent) {
                        //分享成功调用接口
                        getShareSuccessData(2);
                        // A share event first starts the report request for type 2, which runs
                        // asynchronously, and then closes the dialog. The dialog does not wait for
                        // the report's result.
                        mView.dismissDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * 分享成功
     *
     * @param type 分享类型
     */
    @Override
    public void getShareSuccessData(int type) {
        // This runs for type 2 when a ShareEvent arrives on the bus, and the view may also call it
        // directly with another type.
        Subscription subscription = mModel.shareSuccess(type)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.getShareSuccessDataSuccess(baseRequestBean);
                        } else {
                            mView.getShareSuccessDataFail(baseRequestBean.getMessage());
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
}
