/*
 * Shows a pull-to-refresh list of unboxing posts and asks the presenter for them one page at a
 * time. The fragment reacts to four presenter callbacks: first-page success or failure, and
 * load-more success or failure. initData sets the title, makes pull-to-refresh reload page 1,
 * requests page 1 and shows a progress dialog. It relies on mPresenter, which initPrepare creates.
 * Each first-page success builds a new adapter inside a load-more footer wrapper. Each load-more
 * success appends to the same mDatas list and only then advances page.
 */
package com.garvonix.qlbuy.func.unboxing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;
import com.garvonix.qlbuy.widget.UnboxingShowImgDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class UnboxingSquareFragment extends BaseFragment<UnboxingSquarePresenter> implements UnboxingSquareContract.IView, MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.frg_unboxing_square_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.frg_unboxing_square_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.frg_unboxing_square_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Last page that was loaded. Pull-to-refresh resets it to 1, and only a load-more success
     * raises it, so after two load-mores it is 3 and the next request asks for 4.
     */
    private int page = 1;
    /**
     * Sent unchanged with every list request; nothing in this fragment changes it.
     */
    private int theNum = 0;
    private UnboxingSquareAdapter mAdapter;
    /**
     * The list the adapter shows. Load-more appends to it in place, so notifying the wrapper is
     * enough to show new rows.
     */
    private List<UnboxingListBean.DataBean> mDatas;
    private LoadMoreWrapper mLoadMoreWrapper;
    private UnboxingShowImgDialog mShowImgDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_unboxing_square, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
    }

    @Override
    protected void initData() {
        mTitleBar.setHideBackTitleClickCallback("晒单广场", false,
                null, false,
                null,null);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With page reset to 1, the presenter routes the reply to the first-page
                // callbacks, which replace the whole adapter.
                page = 1;
                mPresenter.getUnboxingList(page,  theNum);
            }
        });
        mPresenter.getUnboxingList(page,  theNum);
        // This dialog is dismissed by the first-page success or failure callback, but not by the
        // load-more callbacks.
        ProgressDialogUtil.show(getActivity());
    }

    @Override
    protected void initPrepare() {
        mPresenter = new UnboxingSquarePresenter(this);
    }

    @Override
    public void getUnboxingListSuccess(UnboxingListBean unboxingListBean) {
        mPtrFrame.refreshComplete();
        mDatas = unboxingListBean.getData();
        // A new adapter is made on every first-page success, including after a refresh, so the old
        // rows are dropped rather than merged.
        mAdapter = new UnboxingSquareAdapter(getActivity(), R.layout.frg_unboxing_square_item, mDatas, getFragmentManager());
        mAdapter.setOnItemClickListener(this);
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page + 1 without changing page. page only moves on success, so after a
                // failed load the same page is asked for again.
                mPresenter.getUnboxingList(page + 1, theNum);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getUnboxingListFail(String msg) {
        mPtrFrame.refreshComplete();
        ProgressDialogUtil.dismiss(getActivity());
        ToastUtil.showShort(msg);
    }

    @Override
    public void getUnboxingListLoadMoreSuccess(List<UnboxingListBean.DataBean> mMoreData) {
        mPtrFrame.refreshComplete();
        // For example, with page 2 a successful request for 3 moves page to 3.
        page += 1;
        // mDatas was set by an earlier first-page success; load-more requests only come from the
        // wrapper made there.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getUnboxingListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        // The presenter also uses this path when the next page comes back empty, not just on
        // errors.
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated view binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
