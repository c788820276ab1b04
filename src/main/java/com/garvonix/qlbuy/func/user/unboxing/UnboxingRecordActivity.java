/*
 * Shows the user's unboxing records in a paged list with pull-to-refresh and a load-more footer.
 * initView creates the presenter, sets up the title bar and the refresh handler, and initData
 * shows a progress dialog and loads page 1. A page-1 result builds a new adapter wrapped in a
 * LoadMoreWrapper. Each later page is appended to mDatas and raises page only on success. If page
 * 1 fails, the list is hidden and the empty layout shown, whose button opens MainActivity.
 */
package com.garvonix.qlbuy.func.user.unboxing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.UnboxingRecordBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 功能：晒单纪录
 */
public class UnboxingRecordActivity extends BaseActivity<UnboxingRecordPresenter> implements UnboxingRecordContract.IView {
    @Bind(R.id.act_unboxing_record_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_unboxing_record_recycler_view)
    RecyclerView mRecyclerView;
    //下拉刷新
    @Bind(R.id.act_unboxing_record_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    private UnboxingRecordAdapter mAdapter;

    //当前页
    private int page = 1;
    private List<UnboxingRecordBean.DataBean> mDatas;
    //加载更多监听
    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    protected int getContentView() {
        return R.layout.act_unboxing_record;
    }

    @Override
    protected void initView() {

        // initData calls mPresenter, so it must be assigned before data loading starts.
        mPresenter = new UnboxingRecordPresenter(this);
        mTitleBar.setShowBackTitleClickCallback("晒单纪录", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });


        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets page to 1. The presenter then calls getUnboxingRecordSuccess,
                // which swaps in a fresh adapter instead of appending.
                page = 1;
                mPresenter.getUnboxingRecord(page);
            }
        });

        mEmptyViewTitle.setText("宝宝离好运只有一枚趣乐币的距离");
        mEmptyViewSubmit.setText("立即投币购物");
    }

    @Override
    protected void initData() {
        ProgressDialogUtil.show(this);
        mPresenter.getUnboxingRecord(page);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        // Opens MainActivity when the empty-view button is tapped.
        jump(new Intent(this, MainActivity.class), true);
    }

    @Override
    public void getUnboxingRecordSuccess(UnboxingRecordBean unboxingRecordBean) {

        mPtrFrame.refreshComplete();
        // mDatas is the list given to the new adapter, and later load-more pages are appended to
        // it.
        mDatas = unboxingRecordBean.getData();
        mAdapter = new UnboxingRecordAdapter(this, R.layout.frg_unboxing_square_item, mDatas);

        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This asks for the page after page without changing it. With page 2 loaded it
                // requests 3, and page becomes 3 only when that load succeeds, so a failed load is
                // retried with the same number.
                mPresenter.getUnboxingRecord(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getUnboxingRecordFail(String msg) {
        mPtrFrame.refreshComplete();
        // A page-1 failure swaps the list area for the empty layout.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getUnboxingRecordLoadMoreSuccess(List<UnboxingRecordBean.DataBean> mMoreData) {
        mPtrFrame.refreshComplete();
        // Page is raised before appending, so page stays equal to the number of the newest page
        // loaded.
        page++;
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getUnboxingRecordLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        // Calls setLoadOver(false) on the wrapper after a failed or empty next page.
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }
}
