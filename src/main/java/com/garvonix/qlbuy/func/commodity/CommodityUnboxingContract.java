/*
 * Declares the view callbacks, presenter call and model request for the unboxing list. The
 * activity passes the product id as theNum, and an empty result has its own callback,
 * getUnboxingListEmpty, apart from the fail ones.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.UnboxingListBean;

import java.util.List;

import rx.Observable;

public class CommodityUnboxingContract {

    public interface IView {

        void getUnboxingListSuccess(UnboxingListBean unboxingListBean);
        void getUnboxingListFail(String msg);
        void getUnboxingListEmpty();
        void getUnboxingListLoadMoreSuccess(List<UnboxingListBean.DataBean> mMoreData);
        void getUnboxingListLoadMoreFail(String msg);

    }

    public interface IPresenter {

        void getUnboxingList(int page, int theNum);

    }

    public interface IModel {

        Observable<UnboxingListBean> getUnboxingList(int page, int theNum);

    }

}
