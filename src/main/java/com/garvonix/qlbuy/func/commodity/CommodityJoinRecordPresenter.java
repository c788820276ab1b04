/*
 * Fetches one page of join records through the model and routes the result to the view. The page
 * number picks the callback family: page 1 uses the first-page callbacks and pages above 1 use the
 * load-more callbacks. The response code, and whether the list is empty, then choose between
 * success and failure. The subscription is handed to the base presenter's addSubscrebe.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 本期抢购纪录
 **/
public class CommodityJoinRecordPresenter extends BasePresenter implements CommodityJoinRecordContract.IPresenter {
    private CommodityJoinRecordContract.IView mView;
    private CommodityJoinRecordContract.IModel mModel;
    /**
     * Holds the most recent load-more page. It is written and read only inside the success
     * callback.
     */
    private List<CommodityJoinRecordBean.DataBean> mMoreData;

    public CommodityJoinRecordPresenter(CommodityJoinRecordContract.IView view) {
        mView = view;
        mModel = new CommodityJoinRecordModel();
    }

    @Override
    public void getCommodityJoinRecord(int commodityId, final int page) {
        Subscription subscription = mModel.commodityJoinRecord(commodityId, page)
                .compose(RxSchedulersUtil.<CommodityJoinRecordBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityJoinRecordBean>() {
                               @Override
                               public void call(CommodityJoinRecordBean commodityJoinRecordBean) {
                                   // Only code 200 counts as success. Any other code reports the
                                   // server message through the failure callback that matches the
                                   // page.
                                   if (commodityJoinRecordBean.getCode() == 200) {
                                       if (page > 1) {
                                           mMoreData = commodityJoinRecordBean.getData();
                                           // A null or empty later page goes to the load-more
                                           // failure with the server's message, for example a page
                                           // 3 that comes back with an empty list.
                                           if (mMoreData != null && mMoreData.size() > 0) {
                                               mView.getCommodityJoinRecordLoadMoreSuccess(mMoreData);
                                           } else {
                                               mView.getCommodityJoinRecordLoadMoreFail(commodityJoinRecordBean.getMessage());
                                           }
                                       } else if (page == 1) {
                                           // A first page without records is reported as a failure
                                           // with a fixed message, which makes the activity show
                                           // its empty layout.
                                           if (commodityJoinRecordBean.getData() == null || commodityJoinRecordBean.getData().size() <= 0) {
                                               mView.getCommodityJoinRecordFail("没有更多了");
                                           } else {
                                               mView.getCommodityJoinRecordSuccess(commodityJoinRecordBean);
                                           }
                                       } else {
                                           // Reached only for page 0 or below, which is treated as
                                           // a first-page failure.
                                           mView.getCommodityJoinRecordFail(commodityJoinRecordBean.getMessage());
                                       }
                                   } else if (page > 1) {
                                       mView.getCommodityJoinRecordLoadMoreFail(commodityJoinRecordBean.getMessage());
                                   } else {
                                       mView.getCommodityJoinRecordFail(commodityJoinRecordBean.getMessage());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Network errors are first passed to the base presenter's
                                   // showNetWorkError. They are then split by page like server
                                   // failures, using the exception's message.
                                   showNetWorkError(throwable);
                                   if (page > 1) {
                                       mView.getCommodityJoinRecordLoadMoreFail(throwable.getMessage());
                                   } else {
                                       mView.getCommodityJoinRecordFail(throwable.getMessage());
                                   }
                               }
                           }

                );
        addSubscrebe(subscription);
    }
}
