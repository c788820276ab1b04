/*
 * Supplies the list presenter's data by passing each call's arguments unchanged to the matching
 * method of HttpHelper.getApiHelper(). It keeps no state of its own.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class CommodityListModel implements CommodityListContract.IModel {

    @Override
    public Observable<CommodityListBean> getCommodityList(int page, int categoryId, int filterId, int sort) {
        return HttpHelper.getApiHelper().commodityList(page,categoryId,filterId,sort);
    }

    @Override
    public Observable<RedPacketCountBean> redPacketCount(int amount, int gpid) {
        return HttpHelper.getApiHelper().redPacketCount(amount,gpid);
    }
}
