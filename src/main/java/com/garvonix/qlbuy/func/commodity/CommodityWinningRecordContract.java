/*
 * Declares the three roles of the winning-record screen. The presenter takes a commodity id and a
 * page, the model turns them into an Observable response, and the view gets a first-load or
 * load-more callback for each outcome.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;

import java.util.List;

import rx.Observable;

public class CommodityWinningRecordContract {
    public interface IView {
        void getCommodityWinningRecordSuccess(CommodityWinningRecordBean commodityWinningRecordBean);
        void getCommodityWinningRecordFail(String msg);
        void getCommodityWinningRecordLoadMoreSuccess(List<CommodityWinningRecordBean.DataBean> moreData);
        void getCommodityWinningRecordLoadMoreFail(String msg);
    }

    public interface IPresenter {
        void getCommodityWinningRecord(int commodityId, int page);
    }

    public interface IModel {
        Observable<CommodityWinningRecordBean> commodityWinningRecord(int commodityId, int page);
    }
}
