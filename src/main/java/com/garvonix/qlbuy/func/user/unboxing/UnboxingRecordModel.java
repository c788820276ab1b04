/*
 * Gets a page of unboxing records by passing the page number to the shared API helper's
 * unboxingRecord call.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import com.garvonix.qlbuy.bean.UnboxingRecordBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

/**
 * 功能：晒单纪录
 */
public class UnboxingRecordModel implements UnboxingRecordContract.IModel {

    @Override
    public Observable<UnboxingRecordBean> unboxingRecord(int page) {
        return HttpHelper.getApiHelper().unboxingRecord(page);
    }
}
