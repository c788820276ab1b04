/*
 * Passes both pay requests unchanged to the API helper from HttpHelper and returns its
 * Observables; threading and result handling are left to the presenter.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityBuyBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class PayModel implements PayContract.IModel {

    @Override
    public Observable<CommodityBuyBean> buyCommodity(int commodityId, int commodityQuantity, String pin, int rpId) {
        return HttpHelper.getApiHelper().buyCommodity(commodityId,commodityQuantity,pin,rpId);
    }

    @Override
    public Observable<BaseRequestBean> checkPayPassword(String pin) {
        return HttpHelper.getApiHelper().checkPayPassword(pin);

    }
}
