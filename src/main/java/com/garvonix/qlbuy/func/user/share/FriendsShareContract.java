/*
 * Declares the invite screen's view callbacks, the model's two Rx calls and the presenter's three
 * entry points; results reach the view only through its success and fail pairs.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.InviteBean;

import rx.Observable;

public class FriendsShareContract {
    public interface IView {
        void getInviteDataSuccess(InviteBean inviteBean);
        void getInviteDataFail(String msg);

        void getShareSuccessDataSuccess(BaseRequestBean baseRequestBean);
        void getShareSuccessDataFail(String msg);

        void dismissDialog();
    }

    public interface IModel {
        Observable<InviteBean> getInvite();

        /**
         * channel is whatever the activity passes: 1 after a QQ share and 4 after a Weibo share.
         */
        Observable<BaseRequestBean> shareSuccess(int channel);
    }

    public interface IPresenter {
        void getInviteData();

        void setShareEvent();

        void getShareSuccessData(int channel);
    }
}
