/*
 * Forwards each request straight to the shared API helper and returns its Observable unchanged.
 * Scheduling, subscribing and response checks are left to the presenter.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

/**
 * <p>描述：夺宝记录中进行中
 * <p>包名：com.garvonix.qlbuy.func.user.indiana
 */
public class IndianaRecordGoingModel implements IndianaRecordGoingContract.IModel {
    @Override
    public Observable<IndianaRecordGoingBean> indianaRecordGoingList(int page) {
        return HttpHelper.getApiHelper().indianaRecordGoingList(page);
    }

    @Override
    public Observable<CommodityDetailBean> buyMore(int commodityId, int nextCommodityId) {
        return HttpHelper.getApiHelper().buyMore(commodityId, nextCommodityId);
    }
}
