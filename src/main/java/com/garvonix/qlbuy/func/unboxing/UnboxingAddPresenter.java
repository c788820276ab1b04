/*
 * Runs the model's upload through RxSchedulersUtil and passes the response to the view. Code 200
 * calls addUnboxingSuccess and any other code calls addUnboxingFail, both with the server message.
 * A thrown error goes to the base class's showNetWorkError instead.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class UnboxingAddPresenter extends BasePresenter implements UnboxingAddContract.IPresenter {
    private UnboxingAddContract.IView mView;
    private UnboxingAddContract.IModel mModel;

    public UnboxingAddPresenter(UnboxingAddContract.IView view) {
        mView = view;
        mModel = new UnboxingAddModel();
    }

    @Override
    public void addUnboxing(int commodityId, String text, List<String> imgPaths) {
        Subscription subscription = mModel.addUnboxing(commodityId, text, imgPaths)
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        // Only 200 counts as success; e.g. a response with code 500 still arrives
                        // here and is shown as a failure message.
                        if (baseRequestBean.getCode() == 200) {
                            mView.addUnboxingSuccess(baseRequestBean.getMessage());
                        } else {
                            mView.addUnboxingFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        // Handed to the base presenter's addSubscrebe, so the subscription is kept with the
        // presenter rather than dropped here.
        addSubscrebe(subscription);
    }
}
