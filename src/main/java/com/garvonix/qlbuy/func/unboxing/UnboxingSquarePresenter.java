/*
 * Fetches a page of unboxing posts through the model and sends each outcome to one of four view
 * callbacks. A page above 1 uses the load-more pair; page 1 uses the first-page pair. The stream
 * goes through the shared scheduler transformer. The subscription is handed to the base presenter
 * through addSubscrebe.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class UnboxingSquarePresenter extends BasePresenter implements UnboxingSquareContract.IPresenter {

    private UnboxingSquareContract.IView mView;
    private UnboxingSquareContract.IModel mModel;

    public UnboxingSquarePresenter(UnboxingSquareContract.IView view) {
        mView = view;
        mModel = new UnboxingSquareModel();
    }

    @Override
    public void getUnboxingList(final int page,  int theNum) {
        Subscription subscription = mModel.getUnboxingList(page,  theNum)
                .compose(RxSchedulersUtil.applyComputationSchedulers())
                .subscribe(new Action1<UnboxingListBean>() {
                    @Override
                    public void call(UnboxingListBean unboxingListBean) {
                        // Success needs code 200 and a non-empty data list. For example, code 200
                        // with empty data on page 3 calls getUnboxingListLoadMoreFail with the
                        // server message. Code 500 on page 1 calls getUnboxingListFail.
                        if (unboxingListBean.getCode() == 200) {
                            if (page > 1) {
                                mMoreData = unboxingListBean.getData();
                                if (mMoreData != null && mMoreData.size() > 0) {
                                    mView.getUnboxingListLoadMoreSuccess(mMoreData);
                                } else {
                                    mView.getUnboxingListLoadMoreFail(unboxingListBean.getMessage());
                                }
                            } else if (page == 1) {
                                if (unboxingListBean.getData() != null && unboxingListBean.getData().size() > 0) {
                                    mView.getUnboxingListSuccess(unboxingListBean);
                                } else {
                                    mView.getUnboxingListFail(unboxingListBean.getMessage());
                                }
                            }
                        } else if (page > 1) {
                            mView.getUnboxingListLoadMoreFail(unboxingListBean.getMessage());
                        } else {
                            mView.getUnboxingListFail(unboxingListBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors, such as a failed request, use the same page split and
                        // pass the throwable's message instead of a server message.
                        if (page > 1) {
                            mView.getUnboxingListLoadMoreFail(throwable.getMessage());
                        } else {
                            mView.getUnboxingListFail(throwable.getMessage());
                        }
                    }
                });
        // Registers the subscription with the base presenter through addSubscrebe.
        addSubscrebe(subscription);
    }

    /**
     * Holds the most recent load-more batch; it is written only inside the success callback above.
     */
    private List<UnboxingListBean.DataBean> mMoreData;

}
