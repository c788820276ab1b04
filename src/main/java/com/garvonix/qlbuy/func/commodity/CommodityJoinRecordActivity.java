/*
 * Shows the paged list of join records for one commodity, with pull-to-refresh and a load-more
 * footer. initView creates the presenter and wires the title bar and refresh handler. initData
 * then reads the commodity id and asks for page 1, so initView has to run first. The presenter
 * answers through the four IView callbacks. A first-page success builds a fresh adapter and
 * wrapper, and a first-page failure swaps the list for the empty layout. Load-more results either
 * append to the current list or stop the footer.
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
import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 本期抢购纪录
 */
public class CommodityJoinRecordActivity extends BaseActivity<CommodityJoinRecordPresenter> implements CommodityJoinRecordContract.IView {
    @Bind(R.id.act_commodity_join_record_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_commodity_join_record_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_commodity_join_record_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    //空页面
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    private CommodityJoinRecordAdapter mAdapter;
    //加载更多
    private LoadMoreWrapper mLoadMoreWrapper;
    //数据
    private List<CommodityJoinRecordBean.DataBean> mDatas;
    /**
     * Last page successfully shown. A refresh resets it to 1, and only a load-more success
     * advances it.
     */
    private int page = 1;
    /**
     * Filled from the "commodityId" intent extra in initData, and 0 when the extra is missing.
     */
    private int commodityId;

    @Override
    protected int getContentView() {
        return R.layout.act_commodity_join_record;
    }

    @Override
    protected void initView() {
        mPresenter = new CommodityJoinRecordPresenter(this);

        mTitleBar.setShowBackTitleClickCallback("本期抢购纪录", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before the request makes later page+1 requests start again from page 2
                // after a refresh.
                page = 1;
                mPresenter.getCommodityJoinRecord(commodityId, page);
            }
        });

        mEmptyViewTitle.setText("还没有参与纪录");
        mEmptyViewSubmit.setText("返回");

    }

    @Override
    protected void initData() {
        commodityId = getIntent().getIntExtra("commodityId", 0);
        mPresenter.getCommodityJoinRecord(commodityId, page);
    }


    @Override
    public void getCommodityJoinRecordSuccess(CommodityJoinRecordBean commodityJoinRecordBean) {
        mPtrFrame.refreshComplete();

        // The response list itself becomes mDatas, so later load-more pages are appended to the
        // same list the adapter displays.
        mDatas = commodityJoinRecordBean.getData();
        mAdapter = new CommodityJoinRecordAdapter(this, R.layout.act_commodity_join_record_item, mDatas);

        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page itself is not changed here. For example, with page 1 this asks for page 2,
                // and page becomes 2 only in the load-more success callback, so a failed request
                // is retried for the same page.
                mPresenter.getCommodityJoinRecord(commodityId, page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void getCommodityJoinRecordFail(String msg) {
        mPtrFrame.refreshComplete();
        // Hiding the refresh frame and showing the empty layout replaces the list, and the empty
        // view's button then finishes the activity.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getCommodityJoinRecordLoadMoreSuccess(List<CommodityJoinRecordBean.DataBean> mMoreData) {
        page++;
        mPtrFrame.refreshComplete();
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getCommodityJoinRecordLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }
}
