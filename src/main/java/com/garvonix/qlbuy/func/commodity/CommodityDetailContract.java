package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.WinningFindBean;

import rx.Observable;

/**
 * Contract for the commodity detail screen. buyMore answers with the same CommodityDetailBean as
 * commodityDetail, so both feed the same view callbacks.
 */
public class CommodityDetailContract {
    public interface IModel {
        Observable<CommodityDetailBean> commodityDetail(int gpid);
        Observable<WinningFindBean> getWinningFind(int theNum);
        Observable<CommodityDetailBean> buyMore(int gpid, int nextGpid);
        Observable<RedPacketCountBean> redPacketCount(int discount,int gpid);
    }

    public interface IView {
        void getCommodityDetailSuccess(CommodityDetailBean commodityDetailBean);
        void getCommodityDetailFail(String msg);

        void getWinningFindSuccess(WinningFindBean winningFindBean);
        void getWinningFindFail(String msg);

        /**
         * The success callback also receives the discount, gpid, nowAmount and buyCount used for
         * the request, so the view gets them together with the response.
         */
        void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean,int discount,int gpid,int nowAmount,String buyCount);
        void getRedPacketCountFail(String msg);

        void networkError();
    }

    public interface IPresenter {
        void getCommodityDetail(int gpid);

        void getWinningFind(int theNum);

        void buyMore(int gpid, int nextGpid);

        void getRedPacketCount(int discount,int gpid,int nowAmount,String buyCount);

    }
}
