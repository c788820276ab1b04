/*
 * Shows a paged list of ended records with pull-to-refresh and load-more, asking the presenter for
 * pages and reacting to its four callbacks. initData installs the refresh handler and the
 * empty-view texts, shows a progress dialog and requests page 1. It relies on mPresenter having
 * been set in initPrepare. A first-page success rebuilds the adapter and load-more wrapper. A
 * load-more success appends to the shared list and advances page. A first-page failure hides the
 * pull frame and shows the empty layout.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.bean.IndianaRecordEndBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class IndianaRecordEndFragment extends BaseFragment<IndianaRecordEndPresenter> implements IndianaRecordEndContract.IView {

    @Bind(R.id.frg_indiana_list_end_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.frg_indiana_list_end_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;

    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;

    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    private IndianaRecordEndAdapter mAdapter;

    /**
     * Holds the last page that loaded successfully. Refresh resets it to 1, and only a load-more
     * success raises it. Example: after page 1 loads, load-more asks for 2; on success page
     * becomes 2, and on failure it stays 1, so the next load-more asks for 2 again.
     */
    private int page = 1; //当前页数

    /**
     * The list handed to the adapter; load-more appends to it in place.
     */
    private List<IndianaRecordEndBean.DataBean> mDatas;

    /**
     * Wraps the adapter to add the footer view and the load-more trigger. It is replaced on each
     * first-page success.
     */
    private LoadMoreWrapper mLoadMoreWrapper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_indiana_list_end, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
    }

    @Override
    protected void initData() {
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset must come first so the following load-more asks for page 2, not for a
                // page after the old position.
                page = 1;
                mPresenter.getIndianaRecordEndList(page);
            }
        });
        mEmptyViewTitle.setText("宝宝离好运只有一枚趣乐币的距离");
        mEmptyViewSubmit.setText("立即投币购物");

        // The dialog is dismissed only by the first-page success and failure callbacks.
        // Pull-to-refresh does not show it.
        ProgressDialogUtil.show(getActivity());
        mPresenter.getIndianaRecordEndList(page);
    }

    @Override
    protected void initPrepare() {
        mPresenter = new IndianaRecordEndPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getIndianaRecordEndListSuccess(IndianaRecordEndBean indianaRecordEndBean) {
        mPtrFrame.refreshComplete();
        mDatas = indianaRecordEndBean.getData();
        // A new adapter and wrapper are built on every first-page success, refreshes included, so
        // the list is replaced rather than merged.
        mAdapter =
                new IndianaRecordEndAdapter(getActivity(), R.layout.frg_indiana_list_end_item, mDatas, getFragmentManager());
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without touching page, which advances only when that page
                // actually arrives.
                mPresenter.getIndianaRecordEndList(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getIndianaRecordEndListFail(String msg) {
        mPtrFrame.refreshComplete();
        // A failed or empty first page swaps the list frame for the empty layout, whose button
        // leads to the main screen.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getIndianaRecordEndListLoadMoreSuccess(List<IndianaRecordEndBean.DataBean> mMoreData) {
        // Incrementing only here keeps page equal to the last page received.
        ++page;
        mPtrFrame.refreshComplete();
        // mDatas is set at this point, because load-more requests come only from the listener
        // installed after a first-page success.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getIndianaRecordEndListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Opens the main activity from the empty-view button.
        jump(intent, true);
    }
}
