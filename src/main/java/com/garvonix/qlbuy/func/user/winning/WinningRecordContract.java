/*
 * Declares the winning-record screen's layers: IModel returns Observables for a page of records
 * and for setting a delivery address, IPresenter starts those requests, and IView gets separate
 * callbacks for a first load, a further page and an address choice.
 */
package com.garvonix.qlbuy.func.user.winning;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningRecordBean;

import java.util.List;

import rx.Observable;

public class WinningRecordContract {
    public interface IView {
        //获取中奖纪录
        void getWinningRecordSuccess(WinningRecordBean winningRecordBean);
        void getWinningRecordFail(String msg);
        //加载更多
        void getWinningRecordLoadMoreSuccess(List<WinningRecordBean.DataBean> mMoreData);
        void getWinningRecordLoadMoreFail(String msg);

        //选择收货地址
        void setAddressIdSuccess(BaseRequestBean baseRequestBean);
        void setAddressIdFail(String msg);
    }

    public interface IPresenter {
        //获取中奖纪录
        void getWinningRecord(int page);

        //选择收货地址
        void setAddressId(int addressId, int commodityId);
    }

    public interface IModel {
        //获取中奖纪录
        Observable<WinningRecordBean> winningRecord(int page);

        //选择收货地址
        Observable<BaseRequestBean> setAddressId(int addressId, int commodityId);
    }
}
