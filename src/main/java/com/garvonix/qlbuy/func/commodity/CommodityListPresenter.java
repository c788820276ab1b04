/*
 * Runs the product list requests for a view. Each method asks the model for an Observable, applies
 * the RxSchedulersUtil transformer, subscribes, and turns each response into one view callback. A
 * response counts as good only when getCode() is 200. Emitted errors go to showNetWorkError from
 * BasePresenter instead of the view's fail methods. Every Subscription is passed to addSubscrebe.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityListPresenter extends BasePresenter implements CommodityListContract.IPresenter {

    private CommodityListContract.IView mView;
    private CommodityListContract.IModel mModel;

    /**
     * Holds the rows of the latest load-more response; it is overwritten by each one.
     */
    private List<CommodityListBean.DataBean> moreDatas;

    // 构造器
    public CommodityListPresenter(CommodityListContract.IView view) {
        mView = view;
        mModel = new CommodityListModel();
    }

    @Override
    public void getCommodityList(final int page, int categoryId, int filterId, int sort) {
        // page is final so the callback can tell which kind of load this was: above 1 is load
        // more, exactly 1 is a first load or refresh, and anything else fails with the server
        // message.
        Subscription subscription =
                mModel.getCommodityList(page,categoryId,filterId,sort)
                        .compose(RxSchedulersUtil.<CommodityListBean>applyComputationSchedulers())
                        .subscribe(new Action1<CommodityListBean>() {
                            @Override
                            public void call(CommodityListBean commodityListBean) {
                                // The code is checked before the data, so a non-200 response fails
                                // even if it carries rows.
                                if (commodityListBean.getCode()==200){
                                    if (page > 1){
                                        // 加载更多
                                        moreDatas = commodityListBean.getData();
                                        // A null or empty page after the first is reported as a
                                        // load-more failure, using the server's message rather
                                        // than a fixed text.
                                        if (moreDatas != null && moreDatas.size() > 0) {
                                            mView.getCommodityListLoadMoreSuccess(moreDatas);
                                        } else {
                                            mView.getCommodityListLoadMoreFail(commodityListBean.getMessage());
                                        }
                                    } else if (page == 1) {
                                        // 首页加载或刷新
                                        if (commodityListBean.getData() != null && commodityListBean.getData().size() > 0){
                                            mView.getCommodityListSuccess(commodityListBean);
                                        } else {
                                            // A first page with code 200 but no rows still counts
                                            // as a failure, using the fixed text here.
                                            mView.getCommodityListFail("没有更多了");
                                        }
                                    } else {
                                        mView.getCommodityListFail(commodityListBean.getMessage());
                                    }
                                } else {
                                    mView.getCommodityListFail(commodityListBean.getMessage());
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

    @Override
    public void getRedPacketCount(final int amount, final int commodityId, final int count,final String title) {
        // Only amount and commodityId go to the model. count and title are held by the callback
        // through their final parameters and handed back with the response.
        Subscription subscription =
                mModel.redPacketCount(amount,commodityId)
                        .compose(RxSchedulersUtil.<RedPacketCountBean>applyComputationSchedulers())
                        .subscribe(new Action1<RedPacketCountBean>() {
                            @Override
                            public void call(RedPacketCountBean redPacketCountBean) {
                                if (redPacketCountBean.getCode() == 200) {
                                    mView.getRedPacketCountSuccess(redPacketCountBean, amount,commodityId, count,title);
                                } else {
                                    mView.getRedPacketCountFail(redPacketCountBean.getMessage());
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
