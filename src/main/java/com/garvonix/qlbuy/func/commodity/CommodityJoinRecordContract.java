/*
 * Declares the three roles of the join-record screen. The model returns the record request as an
 * Observable, and the presenter starts a request for a commodity and page. The view receives
 * first-page and load-more results through separate success and failure callbacks.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;

import java.util.List;

import rx.Observable;

/**
 * M V P 契约类
 **/
public class CommodityJoinRecordContract {
    public interface IView {
        //商品参与纪录
        void getCommodityJoinRecordSuccess(CommodityJoinRecordBean commodityJoinRecordBean);

        void getCommodityJoinRecordFail(String msg);

        //商品参与纪录
        void getCommodityJoinRecordLoadMoreSuccess(List<CommodityJoinRecordBean.DataBean> mMoreData);

        void getCommodityJoinRecordLoadMoreFail(String msg);
    }

    public interface IPresenter {
        //商品参与纪录
        void getCommodityJoinRecord(int commodityId, int page);
    }

    public interface IModel {
        Observable<CommodityJoinRecordBean> commodityJoinRecord(int commodityId, int page);

    }
}
