/*
 * Declares the view, model and presenter interfaces for the unboxing-record screen. The presenter
 * takes a page number, gets that page from the model and picks one of four view callbacks by
 * whether the page is 1 and whether the load worked.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import com.garvonix.qlbuy.bean.UnboxingRecordBean;

import java.util.List;

import rx.Observable;

/**
 * 功能：晒单纪录
 */
public class UnboxingRecordContract {
    public interface IView {
        /**
         * Called for page 1, even when the data list is empty.
         */
        void getUnboxingRecordSuccess(UnboxingRecordBean unboxingRecordBean);
        void getUnboxingRecordFail(String msg);
        /**
         * Receives only the new page's rows, which the view appends to its own list.
         */
        void getUnboxingRecordLoadMoreSuccess(List<UnboxingRecordBean.DataBean> mMoreData);
        void getUnboxingRecordLoadMoreFail(String msg);
    }
    public interface IModel {
        Observable<UnboxingRecordBean> unboxingRecord(int page);
    }

    public interface IPresenter {
        void getUnboxingRecord(int page);
    }
}
