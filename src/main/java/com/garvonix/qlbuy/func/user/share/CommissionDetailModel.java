/*
 * Returns the API helper's observable for one page of commission detail and adds no processing of
 * its own.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.CommissionDetailBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class CommissionDetailModel implements CommissionDetailContract.Model {
    @Override
    public Observable<CommissionDetailBean> commissionDetail(int page) {
        return HttpHelper.getApiHelper().commisionDetail(page);
    }
}
