/*
 * Defines the three roles of the Indiana screen. IView receives paired success and fail callbacks.
 * IModel exposes each server request as an RxJava Observable, plus a database helper for preload
 * data. IPresenter takes the screen's requests, calls the model and reports back to the view;
 * IndianaPresenter and IndianaModel implement these last two.
 */
package com.garvonix.qlbuy.func.indiana;

import android.content.Context;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;

import java.util.List;

import rx.Observable;

public class IndianaContract{

    public interface IView {
        /**
         * IndianaPresenter calls this only for a first-page load, with all four results together;
         * later pages go to getDataLoadMoreSuccess with just the commodity rows.
         */
        void getDataSuccess(IndianaBannerBean imgList, IndianaRollMsgBean msgList, CommodityListBean dataList, MenuListBean menuList);

        void getDataFail(String msg);

        void getDataLoadMoreSuccess(List<CommodityListBean.DataBean> data);

        void getDataLoadMoreFail(String msg);

        void buyMoreSuccess(CommodityDetailBean msg);

        void buyMoreFail(String msg);

        /**
         * Alongside the response, the presenter passes back the amount, code, count and title it
         * was called with.
         */
        void getRedPacketCountSuccess(RedPacketCountBean msg, int amount, int commodityId, int count, String title);

        void getRedPacketCountFail(String msg);

        void checkInSuccess(String msg);

        void checkInFail(String msg);
    }

    public interface IModel {
        Observable<IndianaBannerBean> getBanner();

        Observable<IndianaRollMsgBean> getRoll();

        Observable<CommodityListBean> getCommodityList(int sp, int cat, int cond, int cf);

        Observable<BaseRequestBean> checkIn();

        Observable<CommodityDetailBean> buyMore(int sp, int amount);

        Observable<MenuListBean> menuList();

        Observable<RedPacketCountBean> redPacketCount(int amount, int code);

        /**
         * Returns the helper itself rather than an Observable; the presenter reads preload rows
         * through it on the calling thread.
         */
        PreLoadDbHelper getPreLoadDb(Context context);

    }

    public interface IPresenter {
        void getData(int page, int cat, int cond, int cf);

        void checkIn();

        void buyMore(int sp, int amount);

        void getRedPacketCount(int sp, int tec, int amount, String title);

        List<PreLoadBean.DataBean.FdataBean> getPreLoadData(Context context);

    }
}
