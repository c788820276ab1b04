/*
 * Runs the pay result screen's two requests and reports each outcome to the view. Each method
 * subscribes to the model's observable through RxSchedulersUtil's computation transformer, checks
 * the response code and calls the matching view success or failure method. It then hands the
 * subscription to addSubscrebe from BasePresenter.
 */
package com.garvonix.qlbuy.func.pay;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class PaySuccessPresenter extends BasePresenter implements PaySuccessContract.IPresenter {
    
    private PaySuccessContract.IView mView;
    private PaySuccessContract.IModel mModel;

    public PaySuccessPresenter(PaySuccessContract.IView view) {
        mView = view;
        mModel = new PaySuccessModel();
    }
    
    @Override
    public void getRecommend() {
        Subscription subscription = mModel.recommend()
                .compose(RxSchedulersUtil.<RecommendBean>applyComputationSchedulers())
                .subscribe(new Action1<RecommendBean>() {
                    @Override
                    public void call(RecommendBean recommendBean) {
                        // Only code 200 counts as success; any other code passes the server
                        // message to the failure callback. A thrown error goes to showNetWorkError
                        // instead, so neither view callback runs.
                        if (recommendBean.getCode() == 200) {
                            mView.getRecommendSuccess(recommendBean);
                        } else {
                            mView.getRecommendFail(recommendBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRedPacketCount(final int amount, final int gpid, final int count, final String title) {
        Subscription subscription = mModel.redPacketCount(amount, gpid)
                .compose(RxSchedulersUtil.<RedPacketCountBean>applyComputationSchedulers())
                .subscribe(new Action1<RedPacketCountBean>() {
                    @Override
                    public void call(RedPacketCountBean redPacketCountBean) {
                        if (redPacketCountBean.getCode() == 200) {
                            mView.getRedPacketCountSuccess(redPacketCountBean, amount, gpid, count, title);
                        } else {
                            mView.getRedPacketCountFail(redPacketCountBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }
}
