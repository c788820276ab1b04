/*
 * Loads one page of unboxing records from the model and routes the result to the view. Page 1 goes
 * to the first-load callbacks and any other page to the load-more callbacks, so the caller's page
 * number alone picks the path. A page-1 success is passed on even with an empty list, but a later
 * page with null or empty data is treated as a load-more failure. Stream errors go to
 * showNetWorkError and then to the matching fail callback.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.UnboxingRecordBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 功能：晒单纪录
 */
public class UnboxingRecordPresenter extends BasePresenter implements UnboxingRecordContract.IPresenter {

    private UnboxingRecordContract.IView mView;
    private UnboxingRecordContract.IModel mModel;
    /**
     * This field is overwritten by every response, so it holds only the rows of the latest answer.
     */
    private List<UnboxingRecordBean.DataBean> mMoreData;

    public UnboxingRecordPresenter(UnboxingRecordContract.IView view) {
        this.mView = view;
        this.mModel = new UnboxingRecordModel();
    }

    @Override
    public void getUnboxingRecord(final int page) {
        Subscription subscription = mModel.unboxingRecord(page)
                .compose(RxSchedulersUtil.<UnboxingRecordBean>applyComputationSchedulers())
                .subscribe(new Action1<UnboxingRecordBean>() {
                    @Override
                    public void call(UnboxingRecordBean unboxingRecordBean) {
                        if (unboxingRecordBean.getCode() == 200) {
                            mMoreData = unboxingRecordBean.getData();
                            // For example, page 1 with code 200 and no rows still calls
                            // getUnboxingRecordSuccess. Page 3 with code 200 and no rows calls
                            // getUnboxingRecordLoadMoreFail with the server message.
                            if (page == 1) {
                                mView.getUnboxingRecordSuccess(unboxingRecordBean);
                            }else if (mMoreData != null && mMoreData.size() > 0) {
                                mView.getUnboxingRecordLoadMoreSuccess(mMoreData);
                            }else {
                                // An empty next page ends load-more with the server message.
                                mView.getUnboxingRecordLoadMoreFail(unboxingRecordBean.getMessage());
                            }
                        }else {
                            // A non-200 code is split the same way, so a failed page 1 makes the
                            // view show its empty layout.
                            if (page == 1) {
                                mView.getUnboxingRecordFail(unboxingRecordBean.getMessage());
                            }else {
                                mView.getUnboxingRecordLoadMoreFail(unboxingRecordBean.getMessage());
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                        if (page == 1) {
                            // A network error reaches both the base error handler and the view,
                            // which passes the throwable's message.
                            mView.getUnboxingRecordFail(throwable.getMessage());
                        }else {
                            mView.getUnboxingRecordLoadMoreFail(throwable.getMessage());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
