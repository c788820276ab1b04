/*
 * Defines the three roles of the pay screen. The view gets a success and a failure callback for
 * each request, the presenter starts the two requests, and the model returns RxJava Observables
 * for buying a commodity and for checking a pay password.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityBuyBean;

import rx.Observable;

public class PayContract {

    public interface IView {
        void getBuyDataSuccess(CommodityBuyBean commodityBuyBean);

        void getBuyDataFail(String msg);

        void getCheckPayPasswordSuccess(BaseRequestBean baseRequestBean, String payPassword);

        void getCheckPayPasswordFail(String msg);

    }

    public interface IModel {
        /**
         * PayActivity passes an empty pin when no pay password is set and rpId 0 when no red
         * packet is chosen.
         */
        Observable<CommodityBuyBean> buyCommodity(int commodityId, int commodityQuantity, String pin,int rpId);
        Observable<BaseRequestBean> checkPayPassword(String pin);
    }

    public interface IPresenter {
        void getBuyData(int commodityId, int commodityQuantity, String pin,int rpId);

        void getCheckPayPassword( String pin);
    }
}
