/*
 * Fetches one page of unboxing posts by passing page and theNum unchanged to
 * HttpHelper.getApiHelper().unboxingList.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

/**
 * 晒单的 Model
 */

public class CommodityUnboxingModel implements CommodityUnboxingContract.IModel {

    @Override
    public Observable<UnboxingListBean> getUnboxingList(int page, int theNum) {
        return HttpHelper.getApiHelper().unboxingList(page,theNum);
    }

}
