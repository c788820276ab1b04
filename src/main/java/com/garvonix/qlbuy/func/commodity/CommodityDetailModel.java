/*
 * Turns each commodity detail request into a call on the shared API helper and returns that
 * Observable, which the presenter then schedules and subscribes to.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

/**
 * Each method forwards its arguments unchanged to the API helper. redPacketCount passes amount
 * first, then gpid, in the helper's order.
 */
public class CommodityDetailModel implements CommodityDetailContract.IModel {
    @Override
    public Observable<CommodityDetailBean> commodityDetail(int gpid) {
        return HttpHelper.getApiHelper().commodityDetail(gpid);
    }

    /**
     * The contract's getWinningFind maps to the helper's winningFind with the same argument.
     */
    @Override
    public Observable<WinningFindBean> getWinningFind(int theNum) {
        return HttpHelper.getApiHelper().winningFind(theNum);
    }

    /**
     * The result is a CommodityDetailBean, so the presenter can deliver it through the same
     * callbacks as a detail load.
     */
    @Override
    public Observable<CommodityDetailBean> buyMore(int gpid, int nextGpid) {
        return HttpHelper.getApiHelper().buyMore(gpid,nextGpid);
    }

    @Override
    public Observable<RedPacketCountBean> redPacketCount(int amount, int gpid) {
        return HttpHelper.getApiHelper().redPacketCount(amount,gpid);
    }
}
