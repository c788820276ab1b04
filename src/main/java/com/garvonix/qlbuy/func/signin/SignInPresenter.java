/*
 * Runs the sign-in screen's requests. Each network call from SignInContract.IModel goes through
 * the shared computation scheduler transform. A reply with code 200 goes to the view's success
 * method, any other code sends the server message to the fail method, and a thrown error goes to
 * showNetWorkError. Every subscription is handed to the base presenter's addSubscrebe. The preload
 * filter table is reached through the model's getPreLoadDb(context) and runs on the caller's
 * thread, and a separate RxBus listener logs download progress.
 */
package com.garvonix.qlbuy.func.signin;

import android.content.Context;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.DownloadEvent;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SignInPresenter extends BasePresenter implements SignInContract.IPresenter {

    private SignInContract.IView mView;
    private SignInContract.IModel mModel;

    /**
     * Builds its own SignInModel, so the view is the only dependency passed in.
     */
    public SignInPresenter(SignInContract.IView view) {
        mView = view;
        mModel = new SignInModel();
    }

    @Override
    public void getSignInData(String phoneNum, String password) {
        // Only code 200 counts as success; any other code passes getMessage() to
        // getSignInDataFail. An exception from the observable skips the view's fail method and
        // goes to the error action.
        Subscription subscription = mModel.getSignInData(phoneNum, password).
                compose(RxSchedulersUtil.<SignInBean>applyComputationSchedulers()).subscribe(new Action1<SignInBean>() {
            @Override
            public void call(SignInBean signInBean) {
                if (signInBean.getCode() == 200) {
                    mView.getSignInDataSuccess(signInBean);
                } else {
                    mView.getSignInDataFail(signInBean.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showNetWorkError(throwable);
            }
        });
        // Hands the subscription to the base presenter; this class keeps no reference of its own.
        addSubscrebe(subscription);
    }

    @Override
    public void saveUser(SignInBean.DataBean bean, String phone, String password) {
        // Passes straight through to the model, with no check on the values.
        mModel.saveUser(bean, phone, password);
    }

    @Override
    public void getPreLoadData() {
        // Uses the same split as sign-in, 200 to success and the message otherwise, for the
        // preload filter data.
        Subscription subscription = mModel.getPreLoadData().compose(RxSchedulersUtil.<PreLoadBean>applyComputationSchedulers())
                .subscribe(new Action1<PreLoadBean>() {
                    @Override
                    public void call(PreLoadBean preLoadBean) {
                        if (preLoadBean.getCode() == 200) {
                            mView.getPreLoadDataSuccess(preLoadBean);
                        } else {
                            mView.getPreLoadDataFail(preLoadBean.getMessage());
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
    public void addPreLoadData(Context context, int filterId, String filterName) {
        // These three database calls each fetch the helper from the model with the given context
        // and run synchronously, unlike the network calls.
        mModel.getPreLoadDb(context).addPreLoadData(filterId, filterName);
    }

    @Override
    public List<PreLoadBean.DataBean.FdataBean> getAllPreLoadData(Context context) {
        return mModel.getPreLoadDb(context).findAllPreLoadData();
    }

    @Override
    public void deleteAllLoadData(Context context) {
        mModel.getPreLoadDb(context).deleteAllPreLoadData();
    }

    @Override
    public void getSplashAdImg() {
        // Uses the same 200-or-message split for the splash advert image.
        Subscription subscription = mModel.splashAdImg().compose(RxSchedulersUtil
                .<SplashAdBean>applyComputationSchedulers()).subscribe(new Action1<SplashAdBean>() {
            @Override
            public void call(SplashAdBean splashAdBean) {
                if (splashAdBean.getCode() == 200) {
                    mView.getSplashAdImgSuccess(splashAdBean);
                } else {
                    mView.getSplashAdImgFail(splashAdBean.getMessage());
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

    public void observableDownLoadEvent() {
        Subscription subscription = RxBus.getDefault().toObservable(DownloadEvent.class)
                .compose(RxSchedulersUtil.<DownloadEvent>applyComputationSchedulers())
                .subscribe(new Action1<DownloadEvent>() {
                    @Override
                    public void call(DownloadEvent downloadEvent) {
                        LogUtil.i("更新进度：" + downloadEvent.getProgress());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors here only print a stack trace and are not shown to the user,
                        // unlike the request errors.
                        throwable.printStackTrace();
                    }
                });
        addSubscrebe(subscription);
    }
}
