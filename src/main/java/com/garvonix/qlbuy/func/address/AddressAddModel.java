/*
 * Model that passes the add-address request unchanged to the shared API helper and returns that
 * helper's Observable.
 */
package com.garvonix.qlbuy.func.address;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class AddressAddModel implements AddressAddContract.IModel
{
    @Override
    public Observable<BaseRequestBean> addAddress(String phoneNum, String address, String name, String location)
    {
        return HttpHelper.getApiHelper().addAddress(phoneNum, address, name, location);
    }
}
