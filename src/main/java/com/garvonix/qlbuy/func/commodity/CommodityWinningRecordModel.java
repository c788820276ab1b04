/*
 * Supplies the winning-record request by passing the commodity id and page straight to the API
 * helper's Observable.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class CommodityWinningRecordModel  implements CommodityWinningRecordContract.IModel{
    @Override
    public Observable<CommodityWinningRecordBean> commodityWinningRecord(int commodityId, int page) {
        return HttpHelper.getApiHelper().commodityWinningRecord(commodityId, page);
    }
}
