/*
 * Returns the API helper's observable for one page of unboxing posts, passing page and theNum
 * through unchanged.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class UnboxingSquareModel implements UnboxingSquareContract.IModel {
    @Override
    public Observable<UnboxingListBean> getUnboxingList(int page, int theNum) {
        return HttpHelper.getApiHelper().unboxingList(page, theNum);
    }
}
