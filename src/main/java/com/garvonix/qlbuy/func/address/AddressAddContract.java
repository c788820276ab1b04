/*
 * Groups the model, view and presenter interfaces of the add-address screen. The presenter
 * validates the input, submits it through the model's Observable request, reports the outcome to
 * the view, and opens the contact picker.
 */
package com.garvonix.qlbuy.func.address;

import android.app.Activity;

import com.garvonix.qlbuy.bean.BaseRequestBean;

import rx.Observable;

public class AddressAddContract
{
    public interface IModel
    {
        /**
         * Parameter order is phone, street address, name, region; callers must keep it.
         */
        Observable<BaseRequestBean> addAddress(String phoneNum, String address, String name, String location);
    }

    public interface IView
    {
        void addAddressSuccess(BaseRequestBean baseRequestBean);

        void addAddressFail(String msg);
    }

    public interface IPresenter
    {
        void addAddress(String phoneNum, String address, String name, String location);

        void getContact(Activity activity);
    }
}
