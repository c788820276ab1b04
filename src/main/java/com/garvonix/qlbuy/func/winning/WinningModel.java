/*
 * Fetches winning data through the shared HTTP API helper and returns the RxJava Observables as
 * they are, so the presenter picks threads and handles results.
 */
package com.garvonix.qlbuy.func.winning;

import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class WinningModel implements WinningContract.IModel{

    @Override
    public Observable<WinningBean> getWinningData(int page) {
        return HttpHelper.getApiHelper().winningList(page);
    }

    @Override
    public Observable<WinningFindBean> getWinningFind(int theNum) {
        return HttpHelper.getApiHelper().winningFind(theNum);
    }
}
