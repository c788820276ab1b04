/*
 * Shows the past winners of one commodity as a paged list with pull-to-refresh, a header and a
 * load-more footer. initData reads the commodity id from the intent and requests page 1. A
 * first-page success builds a new chain of adapter, header/footer wrapper and load-more wrapper.
 * Reaching the footer asks for the next page, and the load-more callbacks append rows or show a
 * toast. A first-page failure or empty result hides the list and shows the empty layout, whose
 * button closes the screen.
 */
package com.garvonix.qlbuy.func.commodity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CommodityWinningRecordActivity extends BaseActivity<CommodityWinningRecordPresenter> implements CommodityWinningRecordContract.IView {
    @Bind(R.id.act_commodity_winning_record_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_commodity_winning_record_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_commodity_winning_record_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    private CommodityWinningRecordAdapter mAdapter;
    /**
     * The last page that loaded successfully. A refresh sets it back to 1, and it moves forward
     * only when a load-more succeeds.
     */
    private int page = 1;
    private List<CommodityWinningRecordBean.DataBean> mDatas;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private int commodityId;
    private String winningOpenInfo;

    @Override
    protected int getContentView() {
        return R.layout.act_commodity_winning_record;
    }

    @Override
    protected void initView() {

        mTitleBar.setShowBackTitleClickCallback("往期幸运会员榜纪录", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        // Created here because both the refresh handler and initData call mPresenter.
        mPresenter = new CommodityWinningRecordPresenter(this);

        // A pull resets page to 1 and reloads. On success the whole adapter chain is rebuilt, so
        // earlier appended pages are dropped.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                mPresenter.getCommodityWinningRecord(commodityId, page);
            }
        });

        mEmptyViewTitle.setText("还没有幸运纪录");
        mEmptyViewSubmit.setText("返回");
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent has no commodityId extra.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        winningOpenInfo = getIntent().getStringExtra("commodityWinningInfo");
        mPresenter.getCommodityWinningRecord(commodityId, page);
    }

    @Override
    public void getCommodityWinningRecordSuccess(CommodityWinningRecordBean commodityWinningRecordBean) {
        // Stops the pull indicator whether this result came from a refresh or from the initial
        // load.
        mPtrFrame.refreshComplete();
        mDatas = commodityWinningRecordBean.getData();
        mAdapter = new CommodityWinningRecordAdapter(this, R.layout.act_commodity_winning_record_item, mDatas);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        View headView = LayoutInflater.from(this).inflate(R.layout.act_commodity_winning_record_head, null);
        TextView mHeadText = (TextView) headView.findViewById(R.id.act_commodity_winning_record_head_text);
        // get(0) is reached only with a non-empty list, because the presenter calls this method
        // only when page 1 returns data.
        mHeadText.setText(commodityWinningRecordBean.getData().get(0).getGtitle());
        mHeaderAndFooterWrapper.addHeaderView(headView);

        // The load-more wrapper wraps the header wrapper, so the footer sits below the header and
        // the item rows.
        mLoadMoreWrapper = new LoadMoreWrapper(mHeaderAndFooterWrapper);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page+1 without changing page. For example, with page 2 it requests page
                // 3, and if that request fails the next attempt asks for page 3 again.
                mPresenter.getCommodityWinningRecord(commodityId, page+1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void getCommodityWinningRecordFail(String msg) {
        mPtrFrame.refreshComplete();
        // Swaps the list for the empty layout. This covers an empty first page, a non-200 first
        // page and a first-page network error.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCommodityWinningRecordLoadMoreSuccess(List<CommodityWinningRecordBean.DataBean> mMoreData) {
        // Advances page only after rows actually arrived, which keeps the next page+1 request in
        // step with the rows shown.
        page++;
        mPtrFrame.refreshComplete();
        // Appends to the list that was passed to the adapter, then notifies the outermost wrapper
        // so the new rows are drawn below the existing ones.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getCommodityWinningRecordLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        finish();
    }
}
