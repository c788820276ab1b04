/*
 * Validates the add-address form and submits it. Any empty field, or a phone number that is not
 * exactly 11 characters long, produces a toast and no request. Otherwise it subscribes to the
 * model's request. Code 200 goes to the view's success callback, and any other code goes to the
 * failure callback with the server's message. Thrown errors go to showNetWorkError. getContact
 * opens the system contact picker with request code 640, which AddressAddActivity.onActivityResult
 * handles.
 */
package com.garvonix.qlbuy.func.address;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;

public class AddressAddPresenter extends BasePresenter implements AddressAddContract.IPresenter
{

    private AddressAddContract.IView mView;
    private AddressAddContract.IModel mModel;


    public AddressAddPresenter(AddressAddContract.IView iView)
    {
        mView = iView;
        mModel = new AddressAddModel();
    }


    @Override
    public void addAddress(String phoneNum, String address, String name, String location)
    {
        if (StringUtil.isNull(phoneNum) || StringUtil.isNull(address) || StringUtil.isNull(name) || StringUtil.isNull(location)){
            ToastUtil.showShort("请检查输入内容");
            return;
        }
        // Only the length is checked, not the characters: "1380000000a" passes.
        if (phoneNum.length() != 11)
        {
            ToastUtil.showShort("请检查手机号是否正确");
            return;
        }
        Subscription subscription = mModel.addAddress(phoneNum, address, name, location).compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>()
                {
                    @Override
                    public void call(BaseRequestBean baseRequestBean)
                    {
                        // Only code 200 counts as success. Any other code is reported using the
                        // response's own message.
                        if (baseRequestBean.getCode() == 200)
                        {
                            mView.addAddressSuccess(baseRequestBean);
                        } else
                        {
                            mView.addAddressFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        showNetWorkError(throwable);
                    }
                });
        // Hands the subscription to the base presenter through addSubscrebe.
        addSubscrebe(subscription);
    }

    @Override
    public void getContact(Activity activity)
    {
        Intent i = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts/people"));
        // 640 must match the case in AddressAddActivity.onActivityResult, or the picked contact is
        // never read.
        activity.startActivityForResult(i, 640);
    }
}
