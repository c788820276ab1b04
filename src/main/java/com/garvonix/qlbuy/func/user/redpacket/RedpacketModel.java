/*
 * Supplies one red packet page as an Observable by passing all four arguments unchanged to the
 * shared API helper's redPacket call.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import com.garvonix.qlbuy.bean.RedPacketBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class RedpacketModel implements RedpacketContract.IModel {

    @Override
    public Observable<RedPacketBean> redPacketList(int type, int amount, int page, int gpid) {
        return HttpHelper.getApiHelper().redPacket(type, amount, page, gpid);
    }
}
