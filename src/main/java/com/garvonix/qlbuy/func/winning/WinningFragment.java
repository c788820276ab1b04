/*
 * Fragment listing the latest draws in a two-column grid, with pull-to-refresh and load-more
 * paging through the presenter. A full load rebuilds the data list, the adapter and its load-more
 * wrapper. The load turns each draw's kai_time (seconds) into an absolute countdown deadline. When
 * a countdown ends, the adapter's callback asks the presenter for that draw's result, at most once
 * per position, tracked in findSet. A status-5 result is copied onto the row and redrawn. The
 * adapter's timer is stopped while the fragment is hidden and when its view is destroyed.
 */
package com.garvonix.qlbuy.func.winning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.RecyclerViewGridSpaceItemDecoration;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 最新开奖
 */

public class WinningFragment extends BaseFragment<WinningPresenter> implements WinningContract.IView {

    @Bind(R.id.frg_winning_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.frg_winning_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.frg_winning_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    private LoadMoreWrapper mLoadMoreWrapper;
    private WinningAdapter mAdapter;
    private List<WinningBean.DataBean> mDatas;
    /**
     * Positions with a result lookup sent. It blocks repeat lookups from the per-tick finish
     * callback and is cleared on refresh, because positions then index a new list.
     */
    private HashSet<Integer> findSet;


    /**
     * Last page merged into the list; it only advances in getWinningDataLoadMoreSuccess, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_winning, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @Override
    protected void initData() {

        mTitleBar.setHideBackTitleClickCallback("揭晓", false, null, false, null, null);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // findSet is only created at the end of initData, after this handler is installed,
                // hence the null check.
                if (findSet != null) {
                    findSet.clear();
                }
                page = 1;
                mPresenter.getWinningData(page);
            }
        });

        // The dialog is shown only for the first load; both the success and failure callbacks
        // dismiss it.
        ProgressDialogUtil.show(getActivity());
        mPresenter.getWinningData(page);

        findSet = new HashSet<>();
        // Added once here rather than in getWinningDataSuccess, so refreshes do not stack
        // decorations.
        mRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(DensityUtil.dp2px(mContext, 2), 2, false));

    }

    @Override
    protected void initPrepare() {
        mPresenter = new WinningPresenter(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The countdown's timer thread ends with the view.
        if (mAdapter != null) {
            // Without this the Timer thread would keep posting ticks after the views are gone.
            mAdapter.setThreadRun(false);
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //控制定时器是否执行
        if (mAdapter != null) {
            // Hiding cancels the adapter's timer and showing starts a new one, so no ticks run
            // while the fragment is off screen.
            if (hidden) {
                mAdapter.setThreadRun(false);
            } else {
                mAdapter.setThreadRun(true);
            }
        }
    }


    @Override
    public void getWinningDataSuccess(WinningBean winningBean) {
        // Both the first load and a pull-refresh end up here. Each call builds a new list and a
        // new adapter, and that adapter starts another timer; the replaced adapter's ticks stop.
        mDatas = new ArrayList<>();
        for (int x = 0; x < winningBean.getData().size(); x++) {
            WinningBean.DataBean dataBean = winningBean.getData().get(x);
            //揭晓倒计时
            dataBean.setCountDownTime((dataBean.getKai_time()) * 1000L + System.currentTimeMillis());
            mDatas.add(dataBean);
        }

        // Stops the old adapter's timer before it is replaced; otherwise its ticks would keep
        // firing for holders no longer shown.
        if (mAdapter != null) {
            mAdapter.setThreadRun(false);
        }
        mAdapter = new WinningAdapter(mContext, mDatas);
        mAdapter.setOnItemClickLitener(new WinningAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                // Reads the field mDatas at click time, so a click on a later-loaded row still
                // finds its bean.
                intent.putExtra("commodityId", mDatas.get(position).getGp_id());
                jump(intent, false);
            }
        });

        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests the next page without advancing page; page moves only once the rows
                // arrive.
                mPresenter.getWinningData(page + 1);

            }
        });


        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // Fired on every tick while a finished row is still status 4. findSet lets only the first
        // call per position reach the presenter, and a position is marked only when a request is
        // actually sent.
        mAdapter.setOnFinishCountDownListener(new WinningAdapter.OnFinishCountDownListener() {
            @Override
            public void onFinishCountDown(int position, int theNum) {

                synchronized (findSet) {
                    if (!findSet.contains(position)) {
                        if (mPresenter != null) {
                            findSet.add(position);

                            mPresenter.getWinningFind(position, theNum);
                        }
                    }
                }
            }
        });


        // Ends the pull-to-refresh indicator when this load came from a refresh, and closes the
        // first-load dialog.
        mPtrFrame.refreshComplete();
        ProgressDialogUtil.dismiss(getActivity());

    }


    @Override
    public void getWinningDataFail(String msg) {
        mPtrFrame.refreshComplete();
        ProgressDialogUtil.dismiss(getActivity());
        ToastUtil.showShort(msg);
    }

    @Override
    public void getWinningDataLoadMoreSuccess(List<WinningBean.DataBean> mList) {
        // Counts the page as loaded before its rows are added, so the next load-more requests the
        // page after it.
        page++;
        ArrayList<WinningBean.DataBean> moreDatas = new ArrayList<>();

        for (int x = 0; x < mList.size(); x++) {
            WinningBean.DataBean dataBean = mList.get(x);
            //揭晓倒计时
            dataBean.setCountDownTime((dataBean.getKai_time()) * 1000L + System.currentTimeMillis());
            moreDatas.add(dataBean);
        }

        // mDatas is the same list the adapter holds, so appending and notifying the wrapper is
        // enough to show the new rows.
        mDatas.addAll(moreDatas);
        mLoadMoreWrapper.notifyDataSetChanged();
        mPtrFrame.refreshComplete();

    }

    @Override
    public void getWinningDataLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);

    }


    @Override
    public void getWinningFindSuccess(WinningFindBean winningFindBean, int position) {
        // Only status 5 updates the row. For any other status the position leaves findSet, so the
        // next tick looks it up again.
        if (winningFindBean.getData().getStatus() == 5) {
            //已中奖
            WinningFindBean.DataBean dataBean = winningFindBean.getData();
            // The row's bean becomes status 5, so the rebind from notifyItemChanged shows the
            // winner layout and stops the finish callbacks; the position stays in findSet.
            mDatas.get(position).setStatus(dataBean.getStatus());
            mDatas.get(position).setNickname(dataBean.getNickname());
            mDatas.get(position).setLuckyno(dataBean.getLuckyno());
            mDatas.get(position).setJoinintimes(dataBean.getJoinintimes());
            mDatas.get(position).setOpened_at(dataBean.getOpened_at());

            mLoadMoreWrapper.notifyItemChanged(position);
        } else {
            synchronized (findSet) {
                findSet.remove(position);
            }
        }
    }


    @Override
    public void getWinningFindFail(String msg) {
        // The position stays in findSet, so that row is not looked up again until a refresh clears
        // the set.
        ToastUtil.showShort(msg);
    }
}
