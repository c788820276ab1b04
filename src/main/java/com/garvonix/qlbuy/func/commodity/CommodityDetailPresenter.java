/*
 * Runs the four commodity detail requests for a view. Each method subscribes to the model's
 * Observable with the RxSchedulersUtil schedulers. A bean with code 200 counts as success, and any
 * other code's message goes to the matching failure callback. Transport errors go to
 * showNetWorkError, and each subscription is handed to the base class via addSubscrebe. Several
 * requests can be pending at once, and their callbacks reach the single view in the order the
 * responses arrive.
 */
package com.garvonix.qlbuy.func.commodity;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityDetailPresenter extends BasePresenter implements CommodityDetailContract.IPresenter {
    private CommodityDetailContract.IView mView;
    private CommodityDetailContract.IModel mModel;

    /**
     * The view must be supplied at construction, while the model is always a new
     * CommodityDetailModel created here.
     */
    public CommodityDetailPresenter(CommodityDetailContract.IView view){
        mView = view;
        mModel = new CommodityDetailModel();
    }
    @Override
    public void getCommodityDetail(int gpid) {
        Subscription subscription = mModel.commodityDetail(gpid)
                .compose(RxSchedulersUtil.<CommodityDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityDetailBean>() {
                    @Override
                    public void call(CommodityDetailBean commodityDetailBean) {
                        if (commodityDetailBean.getCode() == 200){
                            mView.getCommodityDetailSuccess(commodityDetailBean);
                        }else {
                            mView.getCommodityDetailFail(commodityDetailBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                        // Only the detail request also calls networkError after the base handling;
                        // the other three requests report transport errors through
                        // showNetWorkError alone.
                        mView.networkError();
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getWinningFind(int theNum) {
        Subscription subscription = mModel.getWinningFind(theNum)
                .compose(RxSchedulersUtil.<WinningFindBean>applyComputationSchedulers())
                .subscribe(new Action1<WinningFindBean>() {
                    @Override
                    public void call(WinningFindBean winningFindBean) {
                        // The winning lookup also requires non-null data, so a code 200 with null
                        // data goes to getWinningFindFail with the bean's message.
                        if (winningFindBean.getCode() == 200 && winningFindBean.getData() != null){
                            mView.getWinningFindSuccess(winningFindBean);
                        }else {
                            mView.getWinningFindFail(winningFindBean.getMessage());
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
    public void buyMore(int gpid, int nextGpid) {
        Subscription subscription = mModel.buyMore(gpid,nextGpid)
                .compose(RxSchedulersUtil.<CommodityDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityDetailBean>() {
                    @Override
                    public void call(CommodityDetailBean buyMoreBean) {
                        // buyMore reports through the detail callbacks, so the view handles its
                        // result like a fresh getCommodityDetail. Unlike that method, a transport
                        // error here does not call networkError.
                        if (buyMoreBean.getCode() == 200){
                            mView.getCommodityDetailSuccess(buyMoreBean);
                        }else {
                            mView.getCommodityDetailFail(buyMoreBean.getMessage());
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
    public void getRedPacketCount(final int amount,final int gpid,final int count,final String title) {
        Subscription subscription = mModel.redPacketCount(amount,gpid)
                .compose(RxSchedulersUtil.<RedPacketCountBean>applyComputationSchedulers())
                .subscribe(new Action1<RedPacketCountBean>() {
                    @Override
                    public void call(RedPacketCountBean redPacketCountBean) {
                        if (redPacketCountBean.getCode() == 200){
                            mView.getRedPacketCountSuccess(redPacketCountBean, amount,gpid,count, title);
                        }else {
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
