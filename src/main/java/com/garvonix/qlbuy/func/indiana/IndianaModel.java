/*
 * Each network method passes straight through to the API helper from HttpHelper and returns its
 * Observable unchanged. Scheduling and response-code checks are left to the presenter. The only
 * state is a PreLoadDbHelper, created on first use and then reused.
 */
package com.garvonix.qlbuy.func.indiana;

import android.content.Context;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;

import rx.Observable;

public class IndianaModel implements IndianaContract.IModel {
    /**
     * Built from the Context given on the first getPreLoadDb call and kept; contexts passed on
     * later calls are not used.
     */
    private PreLoadDbHelper mPreLoadDbHelper;

    @Override
    public PreLoadDbHelper getPreLoadDb(Context context) {
        if (mPreLoadDbHelper == null) {
            mPreLoadDbHelper = new PreLoadDbHelper(context);
        }
        return mPreLoadDbHelper;
    }

    @Override
    public Observable<IndianaBannerBean> getBanner() {
        return HttpHelper.getApiHelper()
                .indianaBanner();
    }

    @Override
    public Observable<IndianaRollMsgBean> getRoll() {
        return HttpHelper.getApiHelper()
                .indianaRollMsg();
    }

    @Override
    public Observable<CommodityListBean> getCommodityList(int sp, int cat, int cond, int cf) {
        return HttpHelper.getApiHelper()
                .commodityList(sp, cat, cond, cf);
    }

    @Override
    public Observable<BaseRequestBean> checkIn() {
        return HttpHelper.getApiHelper().checkIn();
    }

    @Override
    public Observable<CommodityDetailBean> buyMore(int sp, int amount) {
        return HttpHelper.getApiHelper().buyMore(sp, amount);
    }

    @Override
    public Observable<MenuListBean> menuList() {
        return HttpHelper.getApiHelper().menuList();
    }

    @Override
    public Observable<RedPacketCountBean> redPacketCount(int amount, int code) {
        return HttpHelper.getApiHelper().redPacketCount(amount, code);
    }
}
