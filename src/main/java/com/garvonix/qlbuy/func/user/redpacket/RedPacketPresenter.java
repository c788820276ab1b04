/*
 * Requests one page of red packets through the model and sends the outcome to the view. The page
 * number decides which callbacks are used: page 1 or lower goes to the list success or fail
 * callback, and any higher page goes to the load-more pair. Each subscription is handed to
 * addSubscrebe on BasePresenter.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.RedPacketBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RedPacketPresenter extends BasePresenter implements RedpacketContract.IPresenter {

    private RedpacketContract.IModel mModel;
    private RedpacketContract.IView mView;
    private List<RedPacketBean.DataBean> mMoreData;

    public RedPacketPresenter(RedpacketContract.IView view) {
        mView = view;
        mModel = new RedpacketModel();
    }

    /**
     * 获取红包列表，page 大于 1 时为加载更多
     */
    @Override
    public void getRedPacketList(int type, int amount, final int page, int gpid) {
        Subscription subscription = mModel.redPacketList(type, amount, page, gpid).compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<RedPacketBean>() {
                    @Override
                    public void call(RedPacketBean redPacketBean) {
                        // page is final so both callbacks can read it. For example, a call for
                        // page 3 that returns code 200 with an empty list is reported through
                        // getRedPacketListLoadMoreFail with the server's message.
                        if (page > 1) {
                            // 加载更多
                            if (redPacketBean.getCode() == 200) {
                                mMoreData = redPacketBean.getData();
                                if (null != mMoreData && mMoreData.size() > 0) {
                                    mView.getRedPacketListLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getRedPacketListLoadMoreFail(redPacketBean.getMessage());
                                }
                            } else {
                                mView.getRedPacketListLoadMoreFail(redPacketBean.getMessage());

                            }
                        } else {
                            // On the first page any code other than 200 is a failure. An empty
                            // list with code 200 still counts as success, and the view then shows
                            // its empty state.
                            if (redPacketBean.getCode() == 200) {
                                mView.getRedPacketListSuccess(redPacketBean);
                            } else {
                                mView.getRedPacketListFail(redPacketBean.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors go to showNetWorkError first and then to the view
                        // callback with the throwable's message, which can be null.
                        showNetWorkError(throwable);
                        if (page > 1) {
                            mView.getRedPacketListLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getRedPacketListFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
