/*
 * Fetches one page of unboxing entries through the model and routes the response to the view. The
 * page number picks the path: page 1 is a first load or refresh, and any higher page is a
 * load-more. A response counts as successful only when its code is 200 and it carries a non-empty
 * data list; anything else goes to the matching fail or empty callback. Network errors take the
 * same split by page after being passed to showNetWorkError. Each request's subscription is handed
 * to addSubscrebe.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityUnboxingPresenter extends BasePresenter implements CommodityUnboxingContract.IPresenter{

    private CommodityUnboxingContract.IView mView;

    private CommodityUnboxingContract.IModel mModel;

    /**
     * Holds the data list from the most recent successful load-more response; it is overwritten on
     * every page greater than 1.
     */
    private List<UnboxingListBean.DataBean> mMoreData;

    public CommodityUnboxingPresenter(CommodityUnboxingContract.IView view) {
        this.mView = view;
        this.mModel = new CommodityUnboxingModel();
    }

    @Override
    public void getUnboxingList(final int page, int theNum) {
        Subscription subscription = mModel.getUnboxingList(page, theNum )
                .compose(RxSchedulersUtil.<UnboxingListBean>applyComputationSchedulers())
                .subscribe(new Action1<UnboxingListBean>() {
                    @Override
                    public void call(UnboxingListBean unboxingListBean) {
                        if (unboxingListBean.getCode() == 200) {
                            // Any page above 1 is treated as appending. For example, page 3 with
                            // three items calls the load-more success callback, and page 3 with an
                            // empty list calls load-more fail with the server message.
                            if (page > 1) {
                                mMoreData = unboxingListBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getUnboxingListLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getUnboxingListLoadMoreFail(unboxingListBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (unboxingListBean.getData() != null && unboxingListBean.getData().size() > 0) {
                                    mView.getUnboxingListSuccess(unboxingListBean);
                                } else {
                                    mView.getUnboxingListEmpty();
                                }
                            }
                        } else if (page > 1) {
                            mView.getUnboxingListLoadMoreFail(unboxingListBean.getMessage());
                        } else {
                            mView.getUnboxingListFail(unboxingListBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getUnboxingListLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getUnboxingListFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
