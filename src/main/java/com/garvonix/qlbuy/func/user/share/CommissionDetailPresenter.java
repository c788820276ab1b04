/*
 * Requests a page through the model and routes the result to the view. Page 1 or lower goes to the
 * first-page callbacks with the whole bean. Any higher page goes to the load-more callbacks with
 * only the data list. Each subscription is handed to the base presenter via addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommissionDetailBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CommissionDetailPresenter extends BasePresenter implements CommissionDetailContract.Presenter {
    private CommissionDetailContract.Model mModel;
    private CommissionDetailContract.View mView;
    /**
     * Data of the latest later page, held only between the response and the view callback.
     */
    private List<CommissionDetailBean.DataBean> mMoreData;

    public CommissionDetailPresenter(CommissionDetailContract.View view) {
        this.mView = view;
        this.mModel = new CommissionDetailModel();
    }

    @Override
    public void getCommissionDetail(final int page) {
        Subscription commissionDetailSub = mModel.commissionDetail(page)
                .compose(RxSchedulersUtil.<CommissionDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<CommissionDetailBean>() {
                    @Override
                    public void call(CommissionDetailBean commissionDetailBean) {
                        // page is the final parameter captured by this callback, so each response
                        // is routed by the page it asked for, even if another request started
                        // meanwhile.
                        if(page > 1) {
                            if(commissionDetailBean.getCode() == 200) {
                                mMoreData = commissionDetailBean.getData();
                                // A 200 reply with a null or empty list counts as a failure, so
                                // the view does not advance its page; asking past the last page
                                // yields the server message instead.
                                if(mMoreData != null && mMoreData.size() > 0) {
                                    mView.getCommissionDetailLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getCommissionDetailLoadMoreFail(commissionDetailBean.getMessage());
                                }
                            } else {
                                mView.getCommissionDetailLoadMoreFail(commissionDetailBean.getMessage());
                            }
                        } else {
                            if(commissionDetailBean.getCode() == 200) {
                                mView.getCommissionDetailSuccess(commissionDetailBean);
                            } else {
                                mView.getCommissionDetailFail(commissionDetailBean.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go through the base presenter's network-error handler first, then
                        // through the same page-based routing, carrying the throwable's message.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getCommissionDetailLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getCommissionDetailFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(commissionDetailSub);
    }
}
