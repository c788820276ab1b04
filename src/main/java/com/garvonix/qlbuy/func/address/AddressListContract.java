/*
 * Groups the interfaces that split the address list feature into view, presenter and model. The
 * model returns Observables for the network calls, and the presenter subscribes to them and turns
 * results into IView callbacks. First-page loads and later-page loads report through separate
 * success and failure methods.
 */
package com.garvonix.qlbuy.func.address;

import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.bean.BaseRequestBean;

import java.util.List;

import rx.Observable;

public class AddressListContract {

    public interface IView {

        void getAddressListSuccess(AddressListBean addressListBean);

        void getAddressListFail(String msg);

        void getAddressListLoadMoreSuccess(List<AddressListBean.DataBean> mMoreData);

        void getAddressListLoadMoreFail(String msg);

        /**
         * position is passed through from delAddress unchanged, so the view knows which row to
         * remove.
         */
        void delAddressSuccess(BaseRequestBean baseRequestBean, int position);

        void delAddressFail(String msg);
    }

    public interface IPresenter {

        void getAddressList(int page);

        void delAddress(int addressId, int position);
    }

    public interface IModel {
        Observable<AddressListBean> addressList(int page);

        Observable<BaseRequestBean> deleteAddress(int addressId);
    }
}
