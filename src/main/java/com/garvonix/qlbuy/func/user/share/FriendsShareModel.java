/*
 * Model for the invite screen: getInvite and shareSuccess each return the shared API helper's
 * observable for that request, passing channel through unchanged.
 */
package com.garvonix.qlbuy.func.user.share;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.InviteBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class FriendsShareModel implements FriendsShareContract.IModel {
    @Override
    public Observable<InviteBean> getInvite() {
        return HttpHelper.getApiHelper().invite();
    }

    @Override
    public Observable<BaseRequestBean> shareSuccess(int channel) {
        return HttpHelper.getApiHelper().shareSuccess(channel);
    }
}
