/*
 * Interfaces for loading categories: the model yields an Observable, and the presenter reports
 * either the bean or a message to the view.
 */
package com.garvonix.qlbuy.func.category;

import com.garvonix.qlbuy.bean.CategorysBean;

import rx.Observable;

public class CategoryContract {
    public interface IModel {
        Observable<CategorysBean> categorys();
    }

    public interface IView {
        void getCategorysSuccess(CategorysBean categorysBean);
        void getCategorysFail(String msg);
    }

    public interface IPresenter {
        void getCategorys();
    }
}
