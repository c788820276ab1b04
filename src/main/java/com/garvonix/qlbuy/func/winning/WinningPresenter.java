/*
 * Requests winning pages and single-entry lookups from the model, subscribes through the
 * computation-scheduler transformer, and routes each outcome to one view callback. Page 1 results
 * go to the first-load callbacks and pages above 1 to the load-more callbacks, so the view can
 * tell a refresh from paging. Each subscription is passed to addSubscrebe from the base presenter.
 */
package com.garvonix.qlbuy.func.winning;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WinningPresenter extends BasePresenter implements WinningContract.IPresenter {

    private WinningContract.IModel mModel;
    private WinningContract.IView mView;

    public WinningPresenter(WinningContract.IView view) {
        mView = view;
        mModel = new WinningModel();
    }

    /**
     * Holds the most recent load-more page and is written only when page is above 1.
     */
    private List<WinningBean.DataBean> mMoreData;

    @Override
    public void getWinningData(final int page) {
        Subscription subscription = mModel.getWinningData(page)
                .compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<WinningBean>() {
                    @Override
                    public void call(WinningBean winningBean) {
                        // Only code 200 counts as success. Any other code fails with the server's
                        // message, sent to the callback that matches the page.
                        if (winningBean.getCode() == 200) {
                            //加载更多
                            if (page > 1) {
                                mMoreData = winningBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getWinningDataLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getWinningDataLoadMoreFail(winningBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (winningBean.getData() != null && winningBean.getData().size() > 0) {
                                    mView.getWinningDataSuccess(winningBean);
                                } else {
                                    mView.getWinningDataFail("没有更多了");
                                }
                            }
                        } else if (page > 1) {
                            mView.getWinningDataLoadMoreFail(winningBean.getMessage());
                        } else {
                            mView.getWinningDataFail(winningBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors are split by page the same way, carrying the exception
                        // message.
                        if (page > 1) {
                            mView.getWinningDataLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getWinningDataFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getWinningFind(final int position, int theNum) {
        Subscription subscription = mModel.getWinningFind(theNum)
                .compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<WinningFindBean>() {
                    @Override
                    public void call(WinningFindBean winningFindBean) {
                        // Success needs both code 200 and non-null data; otherwise the server's
                        // message goes to the fail callback.
                        if (winningFindBean.getCode() == 200 && winningFindBean.getData() != null) {
                            mView.getWinningFindSuccess(winningFindBean,position);
                        } else {
                            mView.getWinningFindFail(winningFindBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the page requests, a lookup error goes to the base presenter's
                        // network-error handling, not to the view's find-fail callback.
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

}
