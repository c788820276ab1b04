/*
 * Supplies the presenter's two requests by returning the API helper's observables directly; no
 * scheduling or response checking happens here.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class PaySuccessModel implements PaySuccessContract.IModel{
    @Override
    public Observable<RecommendBean> recommend() {
        return HttpHelper.getApiHelper().recommend();
    }

    @Override
    public Observable<RedPacketCountBean> redPacketCount(int amount, int gpid) {
        return HttpHelper.getApiHelper().redPacketCount(amount, gpid);
    }
}
