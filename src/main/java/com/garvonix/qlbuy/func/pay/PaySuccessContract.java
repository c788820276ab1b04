/*
 * Declares the three roles of the pay result screen: the presenter's two requests, the model's two
 * network observables, and the view's success and failure callbacks for each request. The model's
 * red packet call takes only amount and gpid, while count and title pass through the presenter.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;

import rx.Observable;

/**
 * 支付成功
 */
public class PaySuccessContract {
    public interface IPresenter {
        void getRecommend();

        void getRedPacketCount(int amount, int gpid, int count, String title);
    }

    public interface IModel {
        Observable<RecommendBean> recommend();

        Observable<RedPacketCountBean> redPacketCount(int amount, int gpid);
    }

    public interface IView {
        void getRecommendSuccess(RecommendBean recommendBean);

        void getRecommendFail(String msg);

        void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean, int amount, int gpid, int count, String title);

        void getRedPacketCountFail(String msg);
    }
}
