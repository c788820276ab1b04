/*
 * Declares the three roles of the post screen. The view receives a success or failure message, the
 * presenter takes the commodity id, text and image paths, and the model turns the same inputs into
 * an Observable response.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.bean.BaseRequestBean;

import java.util.List;

import rx.Observable;

public class UnboxingAddContract {
    public interface IView {
        void addUnboxingSuccess(String msg);

        void addUnboxingFail(String msg);
    }

    public interface IPresenter {
        void addUnboxing(int commodityId, String text, List<String> imgPaths);
    }

    public interface IModel {
        Observable<BaseRequestBean> addUnboxing(int commodityId, String text, List<String> imgPaths);
    }
}
