/*
 * Supplies one page of recharge records as an Observable straight from the shared API helper, with
 * no caching or mapping.
 */
package com.garvonix.qlbuy.func.user.recharge;

import com.garvonix.qlbuy.bean.RechargeRecordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class RechargeRecordModel implements RechargeRecordContract.IModel {
    @Override
    public Observable<RechargeRecordBean> rechargeRecord(int page) {
        return HttpHelper.getApiHelper().reChargerecord(page);
    }
}
