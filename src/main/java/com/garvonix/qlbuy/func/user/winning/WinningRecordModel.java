/*
 * Passes the winning-record requests straight to the shared API helper from HttpHelper and returns
 * its Observables unsubscribed; address selection uses the same setDeliVeryAddress call as
 * WinningDetailModel.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningRecordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class WinningRecordModel implements WinningRecordContract.IModel {


    @Override
    public Observable<WinningRecordBean> winningRecord(int page) {
        return HttpHelper.getApiHelper().winningRecord(page);
    }

    @Override
    public Observable<BaseRequestBean> setAddressId(int addressId, int commodityId) {
        return HttpHelper.getApiHelper().setDeliVeryAddress(addressId, commodityId);
    }
}
