/*
 * Defines the three roles of the recharge record screen. The view asks the presenter for a page
 * number, the presenter fetches it from the model's Observable, and results go back through four
 * view callbacks split by first page versus later pages.
 */
package com.garvonix.qlbuy.func.user.recharge;

import com.garvonix.qlbuy.bean.RechargeRecordBean;

import java.util.List;

import rx.Observable;

public class RechargeRecordContract {

    public interface IModel {
        Observable<RechargeRecordBean> rechargeRecord(int page);
    }

    public interface IView {
        void getRechargeRecordSuccess(RechargeRecordBean rechargeRecordBean);

        void getRechargeRecordFail(String msg);

        void getRechargeRecordLoadMoreSuccess(List<RechargeRecordBean.DataBean> mMoreData);

        void getRechargeRecordLoadMoreFail(String msg);
    }

    public interface IPresenter {

        void getRechargeRecord(int page);
    }
}
