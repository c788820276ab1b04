/*
 * Sets out the three roles of the latest-draw screen: the view receives results and failures, the
 * model returns rx Observables for a page of draws or a single draw lookup, and the presenter
 * starts requests. The single lookup carries a row position, so the view knows which row to
 * update.
 */
package com.garvonix.qlbuy.func.winning;

import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningFindBean;

import java.util.List;

import rx.Observable;

public class WinningContract{

    public interface IView {
        //获取最新揭晓
        void getWinningDataSuccess(WinningBean winningBean);

        void getWinningDataFail(String msg);

        void getWinningFindSuccess(WinningFindBean winningFindBean, int position);

        void getWinningFindFail(String msg);

        //获取 加载更多的 最新揭晓
        void getWinningDataLoadMoreSuccess(List<WinningBean.DataBean> mList);

        void getWinningDataLoadMoreFail(String msg);

    }

    public interface IModel {
        Observable<WinningBean> getWinningData(int page);

        Observable<WinningFindBean> getWinningFind(int theNum);
    }

    public interface IPresenter {
        void getWinningData(int page);

        /**
         * The position is not needed for the lookup itself; IView.getWinningFindSuccess also takes
         * a position, which the fragment uses as a row index.
         */
        void getWinningFind(int position, int theNum);
    }

}
