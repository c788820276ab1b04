/*
 * Runs the exchange and withdraw requests for the view: each method takes the model's observable,
 * applies the shared computation-scheduler transformer and subscribes with two callbacks. A
 * response with code 200 goes to the view's success method, any other code sends the response
 * message to the matching fail method, and a thrown error goes to the base class's
 * showNetWorkError. Each subscription is handed to addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class ExchangePresenter extends BasePresenter implements ExchangeContract.IPresenter {
    private ExchangeContract.IModel mModel;
    private ExchangeContract.IView mView;

    /**
     * The model is built here rather than passed in, so both requests always go through
     * ExchangeModel and the API helper.
     */
    public ExchangePresenter(ExchangeContract.IView view) {
        mView = view;
        mModel = new ExchangeModel();
    }

    @Override
    public void getExchange(int price) {
        Subscription subscription = mModel.exchange(price)
                .compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        // Only code 200 counts as success; a response with code 500, or any other
                        // value, reaches getExchangeFail with the server's message instead.
                        if (baseRequestBean.getCode() == 200) {
                            mView.getExchangeSuccess(baseRequestBean);
                        } else {
                            mView.getExchangeFail(baseRequestBean.getMessage());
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
    public void getWithdraw(String alipay, String price) {
        Subscription subscription = mModel.withdraw(alipay, price)
                .compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.getWithdrawSuccess(baseRequestBean);
                        } else {
                            mView.getWithdrawFail(baseRequestBean.getMessage());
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
