/*
 * Groups the model, view and presenter interfaces for the commission screen. The view has separate
 * success and failure callbacks for the first page and for later pages, and the presenter picks
 * the pair from the page number.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.CommissionDetailBean;

import java.util.List;

import rx.Observable;

public class CommissionDetailContract {
    public interface Model {
        Observable<CommissionDetailBean> commissionDetail(int page);
    }

    public interface View {
        void getCommissionDetailSuccess(CommissionDetailBean commissionDetailBean);
        void getCommissionDetailFail(String msg);
        void getCommissionDetailLoadMoreSuccess(List<CommissionDetailBean.DataBean> mMoreData);
        void getCommissionDetailLoadMoreFail(String msg);
    }

    public interface Presenter {
        void getCommissionDetail(int page);
    }
}
