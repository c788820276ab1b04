/*
 * Turns the model's Observables into view callbacks. Each request is composed with the computation
 * schedulers helper, subscribed, and its Subscription passed to addSubscrebe from BasePresenter. A
 * response code of 200 means success. Any other code sends the server message to the failure
 * callback, and so does a thrown error: purchases report a fixed network-error text, password
 * checks the throwable's message. On success the password check hands the same pin back to the
 * view, which uses it as the purchase pin.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityBuyBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class PayPresenter extends BasePresenter implements PayContract.IPresenter {

    private PayContract.IModel mModel;
    private PayContract.IView mView;

    public PayPresenter(PayContract.IView view) {
        this.mView = view;
        mModel = new PayModel();
    }

    @Override
    public void getBuyData(int commodityId, int commodityQuantity, String pin, int rpId) {
        Subscription subscription = mModel.buyCommodity(commodityId,commodityQuantity,pin,rpId)
                .compose(RxSchedulersUtil.<CommodityBuyBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityBuyBean>() {
                    @Override
                    public void call(CommodityBuyBean commodityBuyBean) {
                        // Only code 200 counts as a purchase; a 200 response goes on to the
                        // success screen and the balance update.
                        if (commodityBuyBean.getCode() == 200) {
                            mView.getBuyDataSuccess(commodityBuyBean);
                        }else {
                            mView.getBuyDataFail(commodityBuyBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the stream lands here, so the user still reaches the
                        // failure screen with the text 网络错误.
                        mView.getBuyDataFail("网络错误");
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getCheckPayPassword(final String pin) {
        Subscription subscription = mModel.checkPayPassword(pin)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.getCheckPayPasswordSuccess( baseRequestBean,pin);
                        }else {
                            mView.getCheckPayPasswordFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.getCheckPayPasswordFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }
}
