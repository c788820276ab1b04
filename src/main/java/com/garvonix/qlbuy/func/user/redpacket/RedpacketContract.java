/*
 * Groups the three interfaces that tie the red packet screen together. The model returns an
 * Observable for one page, the presenter starts a request, and the view receives a full first-page
 * result, a failure message, or the extra rows of a later page.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import com.garvonix.qlbuy.bean.RedPacketBean;

import java.util.List;

import rx.Observable;

public class RedpacketContract {
    // 此类用于规范presenter、model、view

    // model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    public interface IModel {
        // 红包列表
        Observable<RedPacketBean> redPacketList(int type, int amount, int page, int gpid);
    }

    public interface IView {
        void getRedPacketListSuccess(RedPacketBean redPacketBean);

        void getRedPacketListFail(String msg);

        void getRedPacketListLoadMoreSuccess(List<RedPacketBean.DataBean> mMoreData);

        void getRedPacketListLoadMoreFail(String msg);
    }

    public interface IPresenter {
        void getRedPacketList(int type, int amount, int page, int gpid);
    }
}
