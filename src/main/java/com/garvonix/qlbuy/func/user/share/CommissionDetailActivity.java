/*
 * Screen that shows a paged commission list with pull-to-refresh and load-more. The presenter
 * fetches a page and answers through one of four callbacks. A first-page success rebuilds the
 * whole adapter chain (row adapter, header wrapper, load-more wrapper), with a header showing the
 * amount passed in the intent. A load-more success appends rows to the shared list. The page field
 * records the last page appended, so a refresh resets it to 1 and load-more asks for page + 1.
 */
package com.garvonix.qlbuy.func.user.share;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.CommissionDetailBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CommissionDetailActivity extends BaseActivity<CommissionDetailPresenter> implements
        CommissionDetailContract.View{
    @Bind(R.id.act_commission_detail_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_commission_detail_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_commission_detail_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Last page successfully shown; it only advances in getCommissionDetailLoadMoreSuccess, so a
     * failed or empty load-more request asks for the same page number again next time.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; later pages are appended to it in place.
     */
    private List<CommissionDetailBean.DataBean> mDatas;
    private CommissionDetailAdapter mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    private String amount;


    @Override
    protected int getContentView() {
        return R.layout.act_commission_detail;
    }

    @Override
    protected void initView() {
        this.mTitleBar.setShowBackTitleClickCallback("佣金明细", false, null,
                new TitleBar.TitleClickCallback() {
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

        // 下拉刷新
        this.mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 sends the request down the presenter's first-page path, which
                // rebuilds the list and drops any appended pages.
                page = 1;
                mPresenter.getCommissionDetail(page);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CommissionDetailPresenter(this);
        mPresenter.getCommissionDetail(page);
        ProgressDialogUtil.show(this);

        // Amount string shown in the list header; getStringExtra gives null when the intent lacks
        // this extra.
        amount = getIntent().getStringExtra("exchangeAmount");
    }

    @Override
    public void getCommissionDetailSuccess(CommissionDetailBean commissionDetailBean) {
        mPtrFrame.refreshComplete();
        mDatas = commissionDetailBean.getData();
        // Every first-page result builds a fresh adapter and wrapper chain instead of updating the
        // previous one.
        mAdapter = new CommissionDetailAdapter(this, R.layout.act_commission_detail_item, mDatas);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        View headView = LayoutInflater.from(this).inflate(R.layout.act_commission_detail_head, null);
        TextView mAmount = (TextView) headView.findViewById(R.id.act_commission_detail_head_amount);
        mAmount.setText(amount);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        headView.setLayoutParams(layoutParams);
        // The empty-hint label only shows for a non-null, zero-length list; a null data list
        // leaves the header without it.
        if(mDatas != null && mDatas.size() == 0) {
            TextView mEmpty = (TextView) headView.findViewById(R.id.act_commission_detail_head_empty);
            mEmpty.setVisibility(View.VISIBLE);
        }
        mHeaderAndFooterWrapper.addHeaderView(headView);

        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last appended one, e.g. page 2 when only the first
                // page is loaded; page itself is not changed here.
                mPresenter.getCommissionDetail(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getCommissionDetailFail(String msg) {
        mPtrFrame.refreshComplete();
        // Hides the whole pull-to-refresh frame, list included, after a first-page or refresh
        // failure.
        mPtrFrame.setVisibility(View.GONE);
        ToastUtil.showShort(msg);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getCommissionDetailLoadMoreSuccess(List<CommissionDetailBean.DataBean> mMoreData) {
        mPtrFrame.refreshComplete();
        page ++;
        // Example: with page 2 loaded, a successful page 3 sets page to 3 and appends its rows,
        // then the outermost wrapper, the one set on the RecyclerView, is notified.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getCommissionDetailLoadMoreFail(String msg) {
        // Reached both when the request fails and when the presenter receives an empty later page.
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
    }
}
