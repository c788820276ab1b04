/*
 * Requests one page of winning records for a commodity and sends the result to the view. Page 1
 * leads to a full success or a fail, and a page above 1 leads to load-more success or fail. A
 * response counts as successful only with code 200 and a non-empty data list. An empty first page
 * is sent to the fail callback with a fixed message, so the view shows its empty layout. Errors
 * from the Observable are passed to showNetWorkError before the same split by page, and the
 * subscription is handed to addSubscrebe.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityWinningRecordPresenter extends BasePresenter implements CommodityWinningRecordContract.IPresenter {

    private CommodityWinningRecordContract.IView mView;

    private CommodityWinningRecordContract.IModel mModel;

    /**
     * Holds the rows from the latest load-more response and is replaced on each page above 1.
     */
    private List<CommodityWinningRecordBean.DataBean> mMoreData;


    public CommodityWinningRecordPresenter(CommodityWinningRecordContract.IView view) {
        this.mView = view;
        this.mModel = new CommodityWinningRecordModel();
    }

    @Override
    public void getCommodityWinningRecord(int commodityId, final int page) {
        Subscription subscription = mModel.commodityWinningRecord(commodityId, page)
                .compose(RxSchedulersUtil.<CommodityWinningRecordBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityWinningRecordBean>() {
                    @Override
                    public void call(CommodityWinningRecordBean commodityWinningRecordBean) {
                        if (commodityWinningRecordBean.getCode() == 200) {
                            // For example, page 2 with five rows calls load-more success, and page
                            // 2 with an empty list calls load-more fail with the server message.
                            if (page > 1) {
                                mMoreData = commodityWinningRecordBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getCommodityWinningRecordLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getCommodityWinningRecordLoadMoreFail(commodityWinningRecordBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (commodityWinningRecordBean.getData() != null && commodityWinningRecordBean.getData().size() > 0) {
                                    mView.getCommodityWinningRecordSuccess(commodityWinningRecordBean);
                                } else {
                                    // An empty first page goes to the fail callback, which the
                                    // activity uses to show its empty layout.
                                    mView.getCommodityWinningRecordFail("没有更多了");
                                }
                            } else {
                                mView.getCommodityWinningRecordFail(commodityWinningRecordBean.getMessage());
                            }
                        } else if (page > 1) {
                            mView.getCommodityWinningRecordLoadMoreFail(commodityWinningRecordBean.getMessage());
                        } else {
                            mView.getCommodityWinningRecordFail(commodityWinningRecordBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A page above 1 reports through load-more fail, so the rows already shown
                        // stay in place.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getCommodityWinningRecordLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getCommodityWinningRecordFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
