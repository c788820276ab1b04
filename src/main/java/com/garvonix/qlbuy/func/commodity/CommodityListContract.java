/*
 * Declares the three roles of the product list screen: the view receives first-page, load-more and
 * red-packet results, the model returns Observables for the two requests, and the presenter joins
 * them.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;

import java.util.List;

import rx.Observable;

public class CommodityListContract {

    public interface IView {

        void getCommodityListSuccess(CommodityListBean commodityListBean);
        void getCommodityListFail(String errorMsg);
        void getCommodityListLoadMoreSuccess(List<CommodityListBean.DataBean> moreDatas);
        void getCommodityListLoadMoreFail(String errorMsg);

        /**
         * The presenter hands the request's own arguments back with the response, including count
         * and title, which are never sent to the model.
         */
        void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean,int amount, int commodityId,int count,String title);
        void getRedPacketCountFail(String errorMsg);

    }

    public interface IModel {

        Observable<CommodityListBean> getCommodityList(int page, int categoryId,int filterId,int sort);

        Observable<RedPacketCountBean> redPacketCount(int amount, int gpid);

    }

    public interface IPresenter {

        void getCommodityList(int page, int categoryId,int filterId,int sort);

        void getRedPacketCount(int amount,int commodityId,int count,String title);

    }

}
