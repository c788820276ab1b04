/*
 * Turns each response into exactly one view callback, after running the request through the
 * computation-scheduler transform. The page argument picks the callback family: page above 1 uses
 * the load-more callbacks, and any other value uses the first-page ones. Response code 200 with
 * non-empty data counts as success; any other result becomes a fail callback with the server
 * message, the throwable message or a fixed text. Each subscription is handed to the base
 * presenter through addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * <p>描述：夺宝记录中进行中
 * <p>包名：com.garvonix.qlbuy.func.user.indiana
 */
public class IndianaRecordGoingPresenter extends BasePresenter
        implements IndianaRecordGoingContract.IPresenter {
    private IndianaRecordGoingContract.IModel mModel;
    private IndianaRecordGoingContract.IView mView;
    /**
     * Holds the rows from the most recent load-more response.
     */
    private List<IndianaRecordGoingBean.DataBean> mMoreData;

    public IndianaRecordGoingPresenter(IndianaRecordGoingContract.IView view) {
        mView = view;
        mModel = new IndianaRecordGoingModel();
    }

    @Override
    public void getIndianaRecordGoingList(final int page) {
        Subscription subscribe = mModel.indianaRecordGoingList(page)
                .compose(RxSchedulersUtil.<IndianaRecordGoingBean>applyComputationSchedulers())
                .subscribe(new Action1<IndianaRecordGoingBean>() {
                    @Override
                    public void call(IndianaRecordGoingBean indianaRecordGoingBean) {
                        // Only code 200 is treated as success; any other code goes to a fail
                        // callback carrying the server's message.
                        if (indianaRecordGoingBean.getCode() == 200) {
                            //请求更多数据
                            if (page > 1) {
                                mMoreData = indianaRecordGoingBean.getData();
                                // A null or empty later page counts as a load-more failure. For
                                // example, if page 3 comes back empty, the fragment's page stays
                                // at 2.
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getIndianaRecordGoingListLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getIndianaRecordGoingListLoadMoreFail(indianaRecordGoingBean.getMessage());
                                }
                            } else if (page == 1) {
                                // An empty first page is reported as a failure with a fixed
                                // message, which leads the fragment to show its empty layout.
                                if (indianaRecordGoingBean.getData() != null && indianaRecordGoingBean.getData().size() > 0) {
                                    mView.getIndianaRecordGoingListSuccess(indianaRecordGoingBean);
                                } else {
                                    mView.getIndianaRecordGoingListFail("没有更多了");
                                }
                            } else {
                                // A page value of 0 or below, even with code 200, falls through to
                                // a first-page failure.
                                mView.getIndianaRecordGoingListFail(indianaRecordGoingBean.getMessage());
                            }
                        } else if (page > 1) {
                            mView.getIndianaRecordGoingListLoadMoreFail(indianaRecordGoingBean.getMessage());
                        } else {
                            mView.getIndianaRecordGoingListFail(indianaRecordGoingBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base presenter reports the error first, then the view is told by the
                        // same page rule, so refresh and load-more indicators still stop.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getIndianaRecordGoingListLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getIndianaRecordGoingListFail(throwable.getMessage());
                        }
                    }
                });
        // The subscription is handed to the base presenter rather than kept here.
        addSubscrebe(subscribe);
    }

    @Override
    public void buyMore(int commodityId, int nextCommodityId) {
        Subscription subscribe = mModel.buyMore(commodityId, nextCommodityId)
                .compose(RxSchedulersUtil.<CommodityDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityDetailBean>() {
                    @Override
                    public void call(CommodityDetailBean buyMoreBean) {
                        if (buyMoreBean.getCode() == 200) {
                            mView.buyMoreSuccess(buyMoreBean);
                        } else {
                            mView.buyMoreFail(buyMoreBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed buy-more request only reports the network error; buyMoreFail is
                        // not called on this path.
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscribe);
    }
}
