/*
 * Shows one red packet list, usable or unusable as chosen by the redPacketType argument, with
 * pull-to-refresh, load-more paging and an empty state. initData reads the arguments and asks
 * RedPacketPresenter for page 1. The presenter answers through the four IView callbacks: a
 * first-page success builds the adapter inside a LoadMoreWrapper, and a load-more success appends
 * rows and advances page. When the fragment was given a positive amount, tapping a row returns
 * that packet's discount and id to the calling activity as its result.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.app.Activity;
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
import com.garvonix.qlbuy.bean.RedPacketBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class RedPacketFragment extends BaseFragment<RedPacketPresenter> implements RedpacketContract.IView, MultiItemTypeAdapter.OnItemClickListener {

    /* Bind Views Start */
    @Bind(R.id.frg_red_packet_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.frg_red_packet_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    /* Bind Views End */

    private int type;
    private RedPacketAdapter mAdapter;
    private List<RedPacketBean.DataBean> mDatas;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * The last page loaded successfully. Load more asks for page + 1, and only
     * getRedPacketListLoadMoreSuccess increments page, so a failed load leaves it unchanged and
     * the same page is requested next time.
     */
    private int page = 1;
    private int amount;
    private int commodityId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_red_packet, container, false);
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
                // A refresh resets paging, and the page 1 result goes to getRedPacketListSuccess,
                // which builds a new adapter rather than appending.
                page = 1;
                mPresenter.getRedPacketList(type, amount, page, commodityId);
            }
        });

        // A key missing from the arguments reads as 0, which is what the unusable page gets for
        // amount and commodityId.
        type = getArguments().getInt("redPacketType");
        amount = getArguments().getInt("selectPacketAmount");
        commodityId = getArguments().getInt("commodityId");
        mEmptyViewTitle.setText("空空如也");
        mEmptyViewSubmit.setText("返回");
        mPresenter.getRedPacketList(type, amount, page, commodityId);
        ProgressDialogUtil.show(getActivity());
    }

    @Override
    protected void initPrepare() {
        // Supplies mPresenter, which initData and the refresh and load-more listeners all call.
        mPresenter = new RedPacketPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick() {
        getActivity().finish();
    }

    /**
     * 红包列表网络请求成功后的回调
     */
    @Override
    public void getRedPacketListSuccess(RedPacketBean redPacketBean) {
        mPtrFrame.refreshComplete();
        mDatas = redPacketBean.getData();
        // A null or empty first page hides the list frame and shows the empty view with its back
        // button.
        if (null == mDatas || mDatas.size() <= 0) {
            mPtrFrame.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            int layoutId = 0;
            // Type 1 rows use the enable layout and type 2 rows the disable layout, matching the
            // two pages RedPacketActivity creates.
            if (type == 1) {
                layoutId = R.layout.frg_red_packet_item_enable;
            } else if (type == 2) {
                layoutId = R.layout.frg_red_packet_item_disable;
            }
            mAdapter = new RedPacketAdapter(getActivity(), layoutId, redPacketBean.getData());
            mAdapter.setOnItemClickListener(this);
            // The RecyclerView gets the wrapper, not mAdapter, and the wrapper is the one notified
            // after rows are appended.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
            mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getRedPacketList(type, amount, page + 1, commodityId);
                }
            });
            mRecyclerView.setAdapter(mLoadMoreWrapper);
        }
        ProgressDialogUtil.dismiss(getActivity());
    }

    /**
     * 红包列表网络请求失败后的回调
     */
    @Override
    public void getRedPacketListFail(String msg) {
        mPtrFrame.refreshComplete();
        // A failed first page also shows the empty view, so the user sees the toast and the back
        // button instead of a blank list.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ToastUtil.showShort(msg);
        ProgressDialogUtil.dismiss(getActivity());
    }

    /**
     * 加载更多网络请求成功后的回调
     */
    @Override
    public void getRedPacketListLoadMoreSuccess(List<RedPacketBean.DataBean> mMoreData) {
        mPtrFrame.refreshComplete();
        // The presenter reports an empty later page as a failure, so only a non-empty page reaches
        // here. For example, page goes from 1 to 2 after the first load more.
        page++;
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * 加载更多网络请求失败后的回调
     */
    @Override
    public void getRedPacketListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        mLoadMoreWrapper.setLoadOver(false);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        LogUtil.i("金额"+amount+","+mDatas);
        // Only a positive amount passed in through the arguments lets a tap return a packet. On
        // the unusable page amount is 0, so taps there do nothing.
        if (amount > 0 && null != mDatas) {
            Intent intent = new Intent();
            intent.putExtra("commodityRedPacketAmount", mDatas.get(position).getDiscount());
            intent.putExtra("commodityRedPacketId", mDatas.get(position).getCoupon_id());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
