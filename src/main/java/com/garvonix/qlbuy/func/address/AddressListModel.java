/*
 * Passes both address requests straight to the API helper from HttpHelper and returns its
 * Observables without subscribing, leaving threading and result handling to the presenter.
 */
package com.garvonix.qlbuy.func.address;

import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class AddressListModel implements AddressListContract.IModel {


    @Override
    public Observable<AddressListBean> addressList(int page) {
        return HttpHelper.getApiHelper().addressList(page);
    }

    @Override
    public Observable<BaseRequestBean> deleteAddress(int addressId) {
        return HttpHelper.getApiHelper().deleteAddress(addressId);
    }
}
