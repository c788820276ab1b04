/*
 * Drives the delivery-detail screen: each IPresenter method gets an Observable from
 * WinningDetailModel, applies RxSchedulersUtil's computation scheduler transformer, and subscribes
 * with two handlers. A reply whose code is 200 goes to the view's Success callback, and any other
 * code sends the server message to the Fail callback. An error raised by the Observable goes to
 * the base presenter's showNetWorkError instead of the view. Every subscription is handed to the
 * base presenter through addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningDetailBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class WinningDetailPresenter extends BasePresenter implements WinningDetailContract.IPresenter {
    private WinningDetailContract.IView mView;
    private WinningDetailContract.IModel mModel;

    /**
     * The model is created here rather than passed in, so every instance of this presenter talks
     * to WinningDetailModel.
     */
    public WinningDetailPresenter(WinningDetailContract.IView view) {
        this.mView = view;
        this.mModel = new WinningDetailModel();
    }

    @Override
    public void getDeliVeryDetail(int id) {
        Subscription subscription = mModel.deliVeryDetail(id)
                .compose(RxSchedulersUtil.<WinningDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<WinningDetailBean>() {
                    @Override
                    public void call(WinningDetailBean winningDetailBean) {
                        // Only code 200 counts as success; for example, a reply with code 500
                        // reaches getDeliVeryDetailFail with its message even though the request
                        // itself completed.
                        if (winningDetailBean.getCode() == 200) {
                            mView.getDeliVeryDetailSuccess(winningDetailBean);
                        } else {
                            mView.getDeliVeryDetailFail(winningDetailBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors raised by the Observable never reach getDeliVeryDetailFail, so
                        // the view learns of them only through whatever showNetWorkError does.
                        showNetWorkError(throwable);
                    }
                });
        // The subscription is registered with the base presenter so it is tracked alongside the
        // others this presenter opens.
        addSubscrebe(subscription);
    }

    @Override
    public void setAddressId(int addressId, int commodityId) {
        Subscription subscription = mModel.setAddressId(addressId, commodityId)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        // Same rule as the detail request: code 200 selects setAddressIdSuccess,
                        // and anything else passes the server message to setAddressIdFail.
                        if (baseRequestBean.getCode() == 200) {
                            mView.setAddressIdSuccess(baseRequestBean);
                        } else {
                            mView.setAddressIdFail(baseRequestBean.getMessage());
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
    public void confirmDeliVery(int commodityId) {
        Subscription subscription = mModel.confirmDeliVery(commodityId)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.confirmDeliVerySuccess(baseRequestBean);
                        } else {
                            mView.confirmDeliVeryFail(baseRequestBean.getMessage());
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
