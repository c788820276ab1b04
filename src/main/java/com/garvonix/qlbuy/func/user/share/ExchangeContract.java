/*
 * Declares the three roles of the exchange and withdraw flow: the view gets success or fail
 * callbacks, the model returns Rx observables for both requests, and the presenter links the two.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.BaseRequestBean;

import rx.Observable;

public class ExchangeContract {
    public interface IView {
        void getExchangeSuccess(BaseRequestBean baseRequestBean);

        void getExchangeFail(String msg);

        void getWithdrawSuccess(BaseRequestBean baseRequestBean);

        void getWithdrawFail(String msg);
    }

    public interface IModel {
        Observable<BaseRequestBean> exchange(int price);

        Observable<BaseRequestBean> withdraw(String alipay, String price);
    }

    public interface IPresenter{
        void getExchange(int price);

        void getWithdraw(String alipay, String price);
    }
}
