/*
 * Model, view and presenter interfaces for a commodity detail screen. They cover four requests:
 * loading a detail by gpid, a winning lookup by theNum, buyMore with gpid and nextGpid, and a red
 * packet count for an amount and gpid. The view has paired success and failure callbacks for the
 * detail, winning and red packet results, plus networkError. buyMore has no callbacks of its own.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.WinningFindBean;

import rx.Observable;

public class CommodityDetailContract {
    public interface IModel {
        Observable<CommodityDetailBean> commodityDetail(int gpid);
        Observable<WinningFindBean> getWinningFind(int theNum);
        /**
         * Returns the same bean type as commodityDetail, so its result fits the detail callbacks.
         */
        Observable<CommodityDetailBean> buyMore(int gpid, int nextGpid);
        Observable<RedPacketCountBean> redPacketCount(int amount,int gpid);
    }

    public interface IView {
        void getCommodityDetailSuccess(CommodityDetailBean commodityDetailBean);
        void getCommodityDetailFail(String msg);

        void getWinningFindSuccess(WinningFindBean winningFindBean);
        void getWinningFindFail(String msg);

        /**
         * The success callback also receives the amount, gpid, count and title used for
         * the request, so the view gets them together with the response.
         */
        void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean,int amount,int gpid,int count,String title);
        void getRedPacketCountFail(String msg);

        void networkError();
    }

    public interface IPresenter {
        void getCommodityDetail(int gpid);

        void getWinningFind(int theNum);

        void buyMore(int gpid, int nextGpid);

        void getRedPacketCount(int amount,int gpid,int count,String title);

    }
}
