/*
 * Supplies the presenter with data by returning the API helper's observable for one page of ended
 * records, unchanged.
 */
package com.garvonix.qlbuy.func.user.indiana;

import com.garvonix.qlbuy.bean.IndianaRecordEndBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class IndianaRecordEndModel implements IndianaRecordEndContract.IModel {

    @Override
    public Observable<IndianaRecordEndBean> getIndianaRecordEndList(int page) {
        return HttpHelper.getApiHelper().indianaRecordEndList(page);
    }
}
