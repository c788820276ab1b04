/*
 * Passes each delivery-detail request straight to the shared API helper from HttpHelper and
 * returns its Observable unchanged, without subscribing or caching anything here.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningDetailBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class WinningDetailModel implements WinningDetailContract.IModel {


    @Override
    public Observable<WinningDetailBean> deliVeryDetail(int id) {
        return HttpHelper.getApiHelper().deliVeryDetail(id);
    }

    @Override
    public Observable<BaseRequestBean> setAddressId(int addressId, int commodityId) {
        // Address selection uses the API's setDeliVeryAddress call, the same one
        // WinningRecordModel uses.
        return HttpHelper.getApiHelper().setDeliVeryAddress(addressId, commodityId);
    }

    @Override
    public Observable<BaseRequestBean> confirmDeliVery(int commodityId) {
        return HttpHelper.getApiHelper().confirmDeliVery(commodityId);
    }

}
