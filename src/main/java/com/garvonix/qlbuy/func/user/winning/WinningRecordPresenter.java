/*
 * Loads winning records page by page and sets the delivery address for a won commodity, passing
 * each server reply to the view. Both methods build an Rx stream from the model created in the
 * constructor, apply the shared computation schedulers, and hand the subscription to addSubscrebe
 * from the base presenter. A reply counts as success only when its code is 200. Page 1 drives the
 * first-load callbacks, and any higher page drives the load-more callbacks.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningRecordBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WinningRecordPresenter extends BasePresenter implements WinningRecordContract.IPresenter{
    private WinningRecordContract.IView mView;
    private WinningRecordContract.IModel mModel;
    /**
     * Holds the list from the latest page above 1 that returned code 200, and is overwritten by
     * each such reply.
     */
    private List<WinningRecordBean.DataBean> mMoreData;

    public WinningRecordPresenter(WinningRecordContract.IView iView){
        this.mView = iView;
        mModel = new WinningRecordModel();
    }

    /**
     * Routing by page works like this: page 1 with a non-empty list sends the whole bean to
     * getWinningRecordSuccess, while page 1 with a null or empty list reports a fixed message.
     * Pages above 1 use the load-more success and fail pair instead.
     */
    @Override
    public void getWinningRecord(final int page) {
        Subscription subscription = mModel.winningRecord(page)
                .compose(RxSchedulersUtil.<WinningRecordBean>applyComputationSchedulers())
                .subscribe(new Action1<WinningRecordBean>() {
                    @Override
                    public void call(WinningRecordBean winningRecordBean) {
                        if (winningRecordBean.getCode() == 200) {
                            if (page > 1) {
                                mMoreData = winningRecordBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getWinningRecordLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getWinningRecordLoadMoreFail(winningRecordBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (winningRecordBean.getData() != null && winningRecordBean.getData().size() > 0) {
                                    mView.getWinningRecordSuccess(winningRecordBean);
                                } else {
                                    mView.getWinningRecordFail("没有更多了");
                                }
                            } else {
                                // Reached only when the code is 200 and page is 0 or negative,
                                // which reports the server message as a first-load failure.
                                mView.getWinningRecordFail(winningRecordBean.getMessage());
                            }
                        } else if (page > 1) {
                            mView.getWinningRecordLoadMoreFail(winningRecordBean.getMessage());
                        } else {
                            mView.getWinningRecordFail(winningRecordBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors first go to the base presenter's handler, then to the view, so
                        // its first-load or load-more state can react to the throwable's message.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getWinningRecordLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getWinningRecordFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void setAddressId(int addressId, int commodityId) {
        Subscription subscription = mModel.setAddressId(addressId,commodityId)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200){
                            mView.setAddressIdSuccess(baseRequestBean);
                        }else {
                            mView.setAddressIdFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike getWinningRecord, an error here reaches only showNetWorkError,
                        // and neither setAddressId view callback is called.
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }
}
