/*
 * Sends feedback text through the model and turns the reply into one of the view's two callbacks.
 * The model is created in the constructor, and each call to getFeedBackData subscribes once to a
 * new request.
 */
package com.garvonix.qlbuy.func.user.feedback;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.IPresenter {
    private FeedbackContract.IModel mModel;
    private FeedbackContract.IView mView;
    public FeedbackPresenter(FeedbackContract.IView view) {
        this.mView=view;
        this.mModel=new FeedbackModel();
    }

    @Override
    public void getFeedBackData(String content) {
        Subscription subscribe = mModel.feedBack(content)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                               @Override public void call(BaseRequestBean baseRequestBean) {
                                   // Only code 200 counts as success. Any other code, such as 400,
                                   // goes to the fail callback with the server's own message.
                                   if (baseRequestBean.getCode()==200){
                                       mView.getFeedBackDataSuccess(baseRequestBean);
                                   }else {
                                       mView.getFeedBackDataFail(baseRequestBean.getMessage());
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Transport errors never reach the view's fail callback; they go
                                // to the inherited network-error handler instead.
                                showNetWorkError(throwable);
                            }
                        });
        // Each request's subscription is handed to the base class rather than stored here.
        addSubscrebe(subscribe);
    }
}
