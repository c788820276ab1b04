/*
 * Shows the past unboxing posts for one product, with pull-to-refresh and load-more paging.
 * initView sets up the title bar, the presenter and the refresh handler. initData reads the
 * product id and asks for page 1, so it relies on mPresenter already existing. The presenter
 * answers through the IView callbacks: a first-page success builds a new adapter and
 * LoadMoreWrapper, later pages are appended, and a failure or empty result swaps the list for the
 * empty layout.
 */
package com.garvonix.qlbuy.func.commodity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 往期晒单
 */

public class CommodityUnboxingActivity extends BaseActivity<CommodityUnboxingPresenter> implements CommodityUnboxingContract.IView {

    /**
     * The bound fields are not private because the binder assigns them directly from the same
     * package.
     */
    @Bind(R.id.act_commodity_unboxing_title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.act_commodity_unboxing_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.act_commodity_unboxing_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Highest page shown so far. It only rises in getUnboxingListLoadMoreSuccess and is reset to 1
     * by pull-to-refresh.
     */
    private int page = 1;
    private CommodityUnboxingAdapter mAdapter;
    private List<UnboxingListBean.DataBean> mDatas;

    private LoadMoreWrapper mLoadMoreWrapper;

    private int commodityId;

    @Override
    protected int getContentView() {
        return R.layout.act_commodity_unboxing;
    }

    @Override
    protected void initView() {
        mTitleBar.setShowBackTitleClickCallback("往期晒单",false,null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onRightClick() { }
            @Override
            public void onLeftClick() { }
        });

        mPresenter = new CommodityUnboxingPresenter(this);

        // 下拉刷新
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts again from the first page. Its success replaces the adapter, so
                // rows from later pages are dropped.
                page = 1;
                mPresenter.getUnboxingList(page, commodityId);
            }
        });

        mEmptyViewTitle.setText("该商品暂无晒单纪录！");
        mEmptyViewSubmit.setText("返回");
        // With the return button hidden, the empty layout shows only its text.
        mEmptyViewSubmit.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

        // A missing extra gives 0, which is still sent as the product id.
        commodityId = getIntent().getIntExtra("commodityId",0);
        mPresenter.getUnboxingList(page,commodityId);

    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getUnboxingListSuccess(UnboxingListBean unboxingListBean) {
        mPtrFrame.refreshComplete(); // 取消下拉刷新
        mDatas = unboxingListBean.getData();
        mAdapter = new CommodityUnboxingAdapter(this,R.layout.frg_unboxing_square_item,mDatas);
        // 加载更多
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        // The listener asks for page + 1 without changing page. After page 1 it asks for 2; if
        // that fails, page stays 1, so the next try asks for 2 again.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                mPresenter.getUnboxingList(page + 1, commodityId);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void getUnboxingListFail(String msg) {
        mPtrFrame.refreshComplete(); // 取消下拉刷新
        mPtrFrame.setVisibility(View.GONE); // 隐藏列表数据
        mEmptyLayout.setVisibility(View.VISIBLE);
        ToastUtil.showShort(msg);
    }

    @Override
    public void getUnboxingListEmpty() {
        mPtrFrame.refreshComplete(); // 取消下拉刷新
        mPtrFrame.setVisibility(View.GONE); // 隐藏列表数据
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUnboxingListLoadMoreSuccess(List<UnboxingListBean.DataBean> mMoreData) {
        page++;
        mPtrFrame.refreshComplete(); // 取消下拉刷新
        // mDatas is the list given to the adapter on the first page, so appending here and
        // notifying the wrapper shows the new rows at the end.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getUnboxingListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete(); // 取消下拉刷新
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

}
