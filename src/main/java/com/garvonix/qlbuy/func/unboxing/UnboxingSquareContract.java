/*
 * Declares the roles of the post square list. The presenter and model fetch a page by page number
 * and count. The view has separate success and failure callbacks for a plain load, which receives
 * the whole response, and for loading more, which receives only the new items.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.bean.UnboxingListBean;

import java.util.List;

import rx.Observable;

public class UnboxingSquareContract {
    public interface IView {
        void getUnboxingListSuccess(UnboxingListBean unboxingListBean);

        void getUnboxingListFail(String msg);

        void getUnboxingListLoadMoreSuccess(List<UnboxingListBean.DataBean> mMoreData);

        void getUnboxingListLoadMoreFail(String msg);
    }

    public interface IPresenter {
        void getUnboxingList(int page, int theNum);
    }

    public interface IModel {
        Observable<UnboxingListBean> getUnboxingList(int page, int theNum);
    }
}
