/*
 * Runs the address list and delete requests and turns each response into IView calls.
 * getAddressList treats page 1 as a fresh load and any higher page as load-more. A response is a
 * success only when its code is 200 and its data list is non-empty. delAddress echoes the row
 * position back to the view so that the view can remove that row. Both methods hand their
 * subscriptions to addSubscrebe from BasePresenter.
 */
package com.garvonix.qlbuy.func.address;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AddressListPresenter extends BasePresenter implements AddressListContract.IPresenter {

    private AddressListContract.IView mView;
    private AddressListContract.IModel mModel;

    public AddressListPresenter(AddressListContract.IView mView) {
        this.mView = mView;
        this.mModel = new AddressListModel();
    }

    /**
     * Holds the data of the latest load-more page; read only right after being set in the same
     * callback.
     */
    private List<AddressListBean.DataBean> mMoreData;

    @Override
    public void getAddressList(final int page) {

        Subscription subscription = mModel.addressList(page).compose(RxSchedulersUtil.<AddressListBean>applyComputationSchedulers())
                .subscribe(new Action1<AddressListBean>() {
                    @Override
                    public void call(AddressListBean addressListBean) {
                        // A 200 response with a null or empty list still counts as a failure. For
                        // example, page 3 returning [] calls getAddressListLoadMoreFail with the
                        // server message, while page 1 returning [] calls getAddressListFail with
                        // a fixed text.
                        if (addressListBean.getCode() == 200) {
                            if (page > 1) {
                                mMoreData = addressListBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getAddressListLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getAddressListLoadMoreFail(addressListBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                                    mView.getAddressListSuccess(addressListBean);
                                } else {
                                    mView.getAddressListFail("没有更多了");
                                }
                            } else {
                                // Reached only when page is below 1.
                                mView.getAddressListFail(addressListBean.getMessage());
                            }
                        } else if (page > 1) {
                            mView.getAddressListLoadMoreFail(addressListBean.getMessage());
                        } else {
                            mView.getAddressListFail(addressListBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After showNetWorkError runs, the view still gets the failure callback
                        // for the matching page kind, which ends its refresh animation.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getAddressListLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getAddressListFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void delAddress(final int addressId, final int position) {
        Subscription subscription = mModel.deleteAddress(addressId).compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers()).subscribe(new Action1<BaseRequestBean>() {
            @Override
            public void call(BaseRequestBean baseRequestBean) {
                // Only code 200 counts as deleted; any other code sends the server message to
                // delAddressFail.
                if (baseRequestBean.getCode() == 200) {
                    mView.delAddressSuccess(baseRequestBean, position);
                } else {
                    mView.delAddressFail(baseRequestBean.getMessage());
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
