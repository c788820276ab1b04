/*
 * Declares the contract for the finished-records list. The model fetches one page of records as an
 * Observable. The view has separate success and failure callbacks for the first load and for
 * loading more, and the load-more success receives only the new rows.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.bean.IndianaRecordEndBean;

import java.util.List;

import rx.Observable;

public class IndianaRecordEndContract {
    public interface IModel{
        /**
         * page is passed through unchanged to choose which page of records to fetch.
         */
        Observable<IndianaRecordEndBean> getIndianaRecordEndList(int page);
    }

    public interface IView{
        void getIndianaRecordEndListSuccess(IndianaRecordEndBean bean);
        void getIndianaRecordEndListFail(String msgInfo);

        void getIndianaRecordEndListLoadMoreSuccess(List<IndianaRecordEndBean.DataBean> list);
        void getIndianaRecordEndListLoadMoreFail(String msgInfo);
    }
    public interface IPresenter{
        void getIndianaRecordEndList(int page);
    }
}
