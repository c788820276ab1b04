/*
 * Loads categories for a view. getCategorys subscribes to the model's Observable on the schedulers
 * from RxSchedulersUtil. A bean with code 200 goes to getCategorysSuccess, and any other code's
 * message goes to getCategorysFail. Transport errors go to the base class's showNetWorkError.
 */
package com.garvonix.qlbuy.func.category;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.CategorysBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import rx.Subscription;
import rx.functions.Action1;

public class CategoryPresenter extends BasePresenter implements CategoryContract.IPresenter {
    private CategoryContract.IView mView;
    private CategoryContract.IModel mModel;

    public CategoryPresenter(CategoryContract.IView view) {
        mView = view;
        mModel = new CategoryModel();
    }

    @Override
    public void getCategorys() {
        Subscription subscription = mModel.categorys()
                .compose(RxSchedulersUtil.<CategorysBean>applyComputationSchedulers())
                .subscribe(new Action1<CategorysBean>() {
                    @Override
                    public void call(CategorysBean categorysBean) {
                        // Only the code decides success; the bean's data is not checked here, so
                        // the view receives it even when empty.
                        if (categorysBean.getCode() == 200){
                            mView.getCategorysSuccess(categorysBean);
                        }else {
                            mView.getCategorysFail(categorysBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        // The subscription is handed to the base class rather than kept in this presenter.
        addSubscrebe(subscription);
    }
}
