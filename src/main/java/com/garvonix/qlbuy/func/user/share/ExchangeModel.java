/*
 * Model for exchange and withdraw: each method passes its arguments unchanged to the shared API
 * helper and returns that observable, adding no threading or error handling.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class ExchangeModel implements ExchangeContract.IModel {
    @Override
    public Observable<BaseRequestBean> exchange(int price) {
        return HttpHelper.getApiHelper().exchange(price);
    }

    @Override
    public Observable<BaseRequestBean> withdraw(String alipay, String price) {
        return HttpHelper.getApiHelper().withdraw(alipay, price);
    }
}
