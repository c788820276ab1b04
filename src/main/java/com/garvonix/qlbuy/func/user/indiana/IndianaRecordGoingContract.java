/*
 * Declares the ongoing-record screen's roles. The model returns observables for one page of
 * records and for a buy-more request with a goods id and quantity, and the presenter takes the
 * same arguments. The view receives a success and a failure callback each for the first page, for
 * further pages and for buy-more.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;

import java.util.List;

import rx.Observable;

public class IndianaRecordGoingContract {

    public interface IModel {

        Observable<IndianaRecordGoingBean> indianaRecordGoingList(int page);

        //继续投币购物
        Observable<CommodityDetailBean> buyMore(int gid,int buynum);
    }

    public interface IView {

        void getIndianaRecordGoingListSuccess(IndianaRecordGoingBean indianaRecordGoingBean);

        void getIndianaRecordGoingListFail(String msg);

        void getIndianaRecordGoingListLoadMoreSuccess(List<IndianaRecordGoingBean.DataBean> mMoreData);

        void getIndianaRecordGoingListLoadMoreFail(String msg);

        //继续投币购物
        void buyMoreSuccess(CommodityDetailBean commodityDetailBean);
        void buyMoreFail(String msg);
    }

    public interface IPresenter {

        void getIndianaRecordGoingList(int page);

        //继续投币购物
        void buyMore(int gid,int buynum);
    }
}
