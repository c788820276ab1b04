/*
 * Supplies the join-record request for a commodity and page by handing it straight to the shared
 * HttpHelper API.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class CommodityJoinRecordModel implements CommodityJoinRecordContract.IModel {
    @Override
    public Observable<CommodityJoinRecordBean> commodityJoinRecord(int commodityId, int page) {
        return HttpHelper.getApiHelper().commodityJoinRecord(commodityId, page);
    }
}
