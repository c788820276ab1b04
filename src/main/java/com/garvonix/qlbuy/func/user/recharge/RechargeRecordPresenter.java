/*
 * Fetches a page of recharge records through the model and routes the outcome to the view. The
 * page number chooses the callback family: page 1 goes to getRechargeRecordSuccess or
 * getRechargeRecordFail, while any page above 1 goes to the load-more pair. Each request's
 * subscription is handed to BasePresenter through addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.recharge;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.RechargeRecordBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RechargeRecordPresenter extends BasePresenter implements RechargeRecordContract.IPresenter {

    private RechargeRecordContract.IModel mModel;
    private RechargeRecordContract.IView mView;
    /**
     * Holds the data list of the most recent later-page response; it is only read inside the
     * success callback that set it.
     */
    private List<RechargeRecordBean.DataBean> mMoreData;

    public RechargeRecordPresenter(RechargeRecordContract.IView view) {
        mView = view;
        mModel = new RechargeRecordModel();
    }

    @Override
    public void getRechargeRecord(final int page) {
        Subscription subscription = mModel.rechargeRecord(page)
                .compose(RxSchedulersUtil.<RechargeRecordBean>applyComputationSchedulers())
                .subscribe(new Action1<RechargeRecordBean>() {

                    @Override
                    public void call(RechargeRecordBean rechargeRecordBean) {
                        if (rechargeRecordBean.getCode() == 200) {
                            if (page > 1) {
                                /** 加载下一页的数据 */
                                mMoreData = rechargeRecordBean.getData();
                                // An empty or null later page is reported as a load-more failure
                                // carrying the server message, which the activity shows as a
                                // toast.
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getRechargeRecordLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getRechargeRecordLoadMoreFail(rechargeRecordBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (rechargeRecordBean.getData() != null && rechargeRecordBean.getData().size() > 0) {
                                    mView.getRechargeRecordSuccess(rechargeRecordBean);
                                } else {
                                    // An empty first page is treated as a failure so the activity
                                    // shows its empty state.
                                    mView.getRechargeRecordFail("没有更多了");
                                }
                            }else {
                                // Reached only for page 0 or below with a 200 code.
                                mView.getRechargeRecordFail(rechargeRecordBean.getMessage());
                            }
                        } else if (page > 1) {
                            mView.getRechargeRecordLoadMoreFail(rechargeRecordBean.getMessage());
                        } else {
                            mView.getRechargeRecordFail(rechargeRecordBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the request first go to BasePresenter's shared handler, then
                        // to the same page-based callback split with the throwable's message.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getRechargeRecordLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getRechargeRecordFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
