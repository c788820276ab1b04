/*
 * Fetches one page through the model and sends the result to exactly one of four view callbacks.
 * The choice depends on the response code, the page number and whether the data is empty. Page 1
 * uses the first-page callbacks, and pages above 1 use the load-more callbacks. Network errors are
 * first passed to the base presenter's showNetWorkError, then routed the same way. Each
 * subscription is handed to addSubscrebe.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.IndianaRecordEndBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class IndianaRecordEndPresenter extends BasePresenter implements IndianaRecordEndContract.IPresenter {

    private IndianaRecordEndContract.IView mView;
    private IndianaRecordEndContract.IModel mModel;

    /**
     * Holds only the most recent further page's data and is overwritten by each response.
     */
    private List<IndianaRecordEndBean.DataBean> mMoreData;

    public IndianaRecordEndPresenter(IndianaRecordEndContract.IView mIView) {
        this.mView = mIView;
        this.mModel = new IndianaRecordEndModel();
    }

    @Override
    public void getIndianaRecordEndList(final int page) {
        Subscription subscription =
                mModel.getIndianaRecordEndList(page)
                        .compose(RxSchedulersUtil.<IndianaRecordEndBean>applyComputationSchedulers())
                        .subscribe(new Action1<IndianaRecordEndBean>() {
                            @Override
                            public void call(IndianaRecordEndBean indianaRecordEndBean) {
                                // Only code 200 counts as success. Any other code goes to the
                                // failure callback matching the page, carrying the server's
                                // message.
                                if (indianaRecordEndBean.getCode() == 200) {
                                    if (page > 1) {
                                        mMoreData = indianaRecordEndBean.getData();
                                        // A null or empty further page is reported as a load-more
                                        // failure with the server message, which is how the list's
                                        // end reaches the view.
                                        if (mMoreData != null && mMoreData.size() > 0) {
                                            mView.getIndianaRecordEndListLoadMoreSuccess(mMoreData);
                                        } else {
                                            mView.getIndianaRecordEndListLoadMoreFail(indianaRecordEndBean.getMessage());
                                        }
                                    } else if (page == 1) {
                                        // An empty first page is a failure, so the fragment shows
                                        // its empty layout instead of an empty list.
                                        if (indianaRecordEndBean.getData() != null && indianaRecordEndBean.getData().size() > 0) {
                                            mView.getIndianaRecordEndListSuccess(indianaRecordEndBean);
                                        } else {
                                            mView.getIndianaRecordEndListFail("没有更多了");
                                        }
                                    } else {
                                        // This branch is reached only for a page below 1, such as
                                        // 0.
                                        mView.getIndianaRecordEndListFail(indianaRecordEndBean.getMessage());
                                    }
                                } else if (page > 1) {
                                    mView.getIndianaRecordEndListLoadMoreFail(indianaRecordEndBean.getMessage());
                                } else {
                                    mView.getIndianaRecordEndListFail(indianaRecordEndBean.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The view callback gets throwable.getMessage(), which can be
                                // null.
                                showNetWorkError(throwable);
                                if (page > 1) {
                                    mView.getIndianaRecordEndListLoadMoreFail(throwable.getMessage());
                                } else {
                                    mView.getIndianaRecordEndListFail(throwable.getMessage());
                                }
                            }
                        });
        addSubscrebe(subscription);
    }
}
