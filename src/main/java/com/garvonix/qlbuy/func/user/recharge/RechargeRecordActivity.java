/*
 * Shows the recharge history as a paged list with pull-to-refresh, a header, a load-more footer
 * and an empty state. initView creates the presenter and wires the title bar and refresh handler,
 * then initData and each pull request page 1; the presenter answers through the four IView
 * callbacks. A first-page success builds the adapter chain RechargeRecordAdapter →
 * HeaderAndFooterWrapper → LoadMoreWrapper over mDatas, while load-more results are appended to
 * mDatas. The page field is shared by all these paths and tracks the last page loaded.
 */
package com.garvonix.qlbuy.func.user.recharge;

import android.content.Intent;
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
import com.garvonix.qlbuy.bean.RechargeRecordBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.recharge.RechargeActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.IView {

    @Bind(R.id.act_recharge_record_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_recharge_record_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_recharge_record_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;

    private View headView;
    private List<RechargeRecordBean.DataBean> mDatas;
    private RechargeRecordAdapter mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Starts at 1. Load-more asks for page + 1 and only advances this after that page arrives, so
     * a failed load-more asks for the same page again next time.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.act_recharge_record;
    }

    @Override
    protected void initView() {
        mPresenter = new RechargeRecordPresenter(this);
        mTitleBar.setShowBackTitleClickCallback("充值纪录", false, null, new TitleBar.TitleClickCallback() {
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
                // Resetting here makes the next load-more after a refresh ask for page 2 rather
                // than continuing from the old count.
                page = 1;
                mPresenter.getRechargeRecord(page);
            }
        });
        mEmptyViewTitle.setText("宝宝很久没有充值了");
        mEmptyViewSubmit.setText("立即充值");
    }

    @Override
    protected void initData() {
        ProgressDialogUtil.show(this);
        mPresenter.getRechargeRecord(page);
    }

    @Override
    public void getRechargeRecordSuccess(RechargeRecordBean rechargeRecordBean) {
        mPtrFrame.refreshComplete();
        mDatas = rechargeRecordBean.getData();
        // Each first-page success, including every pull-to-refresh, builds a new adapter, header
        // and wrappers and sets them on the RecyclerView, dropping any pages appended earlier.
        mAdapter = new RechargeRecordAdapter(this, R.layout.act_recharge_record_item, mDatas);
        headView = LayoutInflater.from(this).inflate(R.layout.act_recharge_record_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        /** 添加头部 */
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mHeaderAndFooterWrapper.addHeaderView(headView);
        /** 页脚包装类 */
        mLoadMoreWrapper = new LoadMoreWrapper(mHeaderAndFooterWrapper);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked order: after page 1 this asks for 2; if that succeeds page becomes 2, and
                // the next request asks for 3.
                mPresenter.getRechargeRecord(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getRechargeRecordFail(String msg) {
        mPtrFrame.refreshComplete();
        // A first-page failure, including an empty first page, hides the list and shows the empty
        // layout with its recharge button.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getRechargeRecordLoadMoreSuccess(List<RechargeRecordBean.DataBean> mMoreData) {
        page++;
        // Every callback calls refreshComplete so the pull-to-refresh indicator stops whichever
        // path the response took.
        mPtrFrame.refreshComplete();
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getRechargeRecordLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
        ToastUtil.showShort(msg);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        jump(new Intent(this, RechargeActivity.class), true);
    }
}
