/*
 * Declares the delivery-detail tasks for a won item in three matching layers: each IModel method
 * returns an RxJava Observable of a server reply, the IPresenter method for the same task
 * subscribes to it, and the IView gets a callback with the result.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningDetailBean;

import rx.Observable;

public class WinningDetailContract {
    /**
     * Each task has a Success callback that receives the full reply and a Fail callback that
     * receives a message string.
     */
    public interface IView {

        //交付详情
        void getDeliVeryDetailSuccess(WinningDetailBean winningDetailBean);
        void getDeliVeryDetailFail(String msg);

        //选择收货地址
        void setAddressIdSuccess(BaseRequestBean baseRequestBean);
        void setAddressIdFail(String msg);

        //确认收货
        void confirmDeliVerySuccess(BaseRequestBean baseRequestBean);
        void confirmDeliVeryFail(String msg);
    }

    public interface IPresenter {

        //交付详情
        void getDeliVeryDetail(int id);

        //选择收货地址
        void setAddressId(int addressId, int commodityId);

        //确认收货
        void confirmDeliVery(int commodityId);

    }

    public interface IModel {
        //交付详情
        Observable<WinningDetailBean> deliVeryDetail(int id);

        //选择收货地址
        Observable<BaseRequestBean> setAddressId(int addressId, int commodityId);

        //确认收货
        Observable<BaseRequestBean> confirmDeliVery(int commodityId);
    }
}
