/*
 * Shows the user's in-progress records as a paged list with pull-to-refresh, load-more paging and
 * an empty-state fallback. initData requests page 1 and the presenter answers through one of the
 * view callbacks. A first-page success builds a fresh adapter wrapped for load-more, a load-more
 * success appends rows and advances page, and a first-page failure swaps the list for the empty
 * layout. Tapping an item or its buy-more action leads to CommodityDetailActivity with a commodity
 * id.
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
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * <p>描述：夺宝记录中进行中
 * <p>包名：com.garvonix.qlbuy.func.user.indiana
 */
public class IndianaRecordGoingFragment extends BaseFragment<IndianaRecordGoingPresenter>
        implements IndianaRecordGoingContract.IView, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The bound fields are not private, so the binder can assign them directly after the layout is
     * inflated.
     */
    @Bind(R.id.frg_indiana_list_going_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.frg_indiana_list_going_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;
    /**
     * The loaded rows in display order; click positions from the adapter index into this list.
     */
    private List<IndianaRecordGoingBean.DataBean> mDatas;
    private IndianaRecordGoingAdapter mAdapter;
    /**
     * The last page that loaded successfully, starting at 1. Load-more asks for page + 1, and only
     * a load-more success moves it forward.
     */
    private int page = 1;
    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_indiana_list_going, container, false);
        // Fills the @Bind fields from the inflated view; any code that reads those fields must run
        // after this line.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @Override
    protected void initData() {
        // Pull-to-refresh resets paging, so the result goes through the first-page callbacks and
        // rebuilds the list from scratch.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新时，page从首页重新开始请求数据
                page = 1;
                mPresenter.getIndianaRecordGoingList(page);
            }
        });
        /******************初始化内容为空时的视图*********************/
        mEmptyViewTitle.setText("宝宝离好运只有一枚趣乐币的距离");
        mEmptyViewSubmit.setText("立即投币购物");
        /***************正式开始请求内容数据************************/
        mPresenter.getIndianaRecordGoingList(page);
        /***************显示加载框********************************/
        ProgressDialogUtil.show(getActivity());
    }


    @Override
    protected void initPrepare() {
        mPresenter = new IndianaRecordGoingPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getIndianaRecordGoingListSuccess(IndianaRecordGoingBean indianaRecordGoingBean) {
        // Ends the pull-to-refresh animation whether this load came from a pull or from the first
        // request in initData.
        mPtrFrame.refreshComplete();
        // Each first-page success replaces the list and builds a new adapter and wrapper, so a
        // refresh drops any pages appended earlier.
        mDatas = indianaRecordGoingBean.getData();
        mAdapter = new IndianaRecordGoingAdapter(mContext, R.layout.frg_indiana_list_going_item,
                mDatas, getFragmentManager(), new IndianaRecordGoingAdapter.OnItemFunClickListener() {
            @Override
            public void onItemFunClick(int position) {
                // Sends the tapped row's gpid and next_gpid; the outcome comes back through
                // buyMoreSuccess or buyMoreFail.
                mPresenter.buyMore(mDatas.get(position).getGpid(), mDatas.get(position).getNext_gpid());
            }
        });
        //为适配器设置监听器，否则无法点击整个item进行查看详情
        mAdapter.setOnItemClickListener(this);
        // Wraps the item adapter so a footer view can trigger loading the next page; the
        // RecyclerView is given the wrapper, not the inner adapter.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //请求更多数据，首页page为1，直接在page上加“1”传过去
                mPresenter.getIndianaRecordGoingList(page + 1);
            }
        });
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        /***************隐藏加载框********************************/
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getIndianaRecordGoingListFail(String msg) {
        mPtrFrame.refreshComplete();
        // Hides the list and shows the empty layout with its prompt. The presenter also takes this
        // path when page 1 comes back empty.
        mPtrFrame.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        /***************隐藏加载框********************************/
        ProgressDialogUtil.dismiss(getActivity());
    }

    @Override
    public void getIndianaRecordGoingListLoadMoreSuccess(List<IndianaRecordGoingBean.DataBean> mMoreData) {
        mPtrFrame.refreshComplete();
        page++;//成功获得更多数据成功之后，才page++；
        // Appends to the same list the click handlers index, then refreshes through the wrapper.
        // For example, with page at 1, rows from page 2 are added and page becomes 2, so the next
        // request asks for page 3.
        mDatas.addAll(mMoreData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void getIndianaRecordGoingListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        // page is left unchanged here, so the next load-more request asks for the same page again.
        mLoadMoreWrapper.setLoadOver(false);
    }

    @Override
    public void buyMoreSuccess(CommodityDetailBean buyMoreBean) {
        //复用商品详情页面
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        // The id comes from the buy-more response data, not from the tapped row.
        intent.putExtra("commodityId", buyMoreBean.getData().getGpid());
        jump(intent, false);
    }

    @Override
    public void buyMoreFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick(R.id.include_normal_list_empty_view_submit)
    public void onClick(View view) {
        // The empty-state button goes to the main screen.
        jump(new Intent(getActivity(), MainActivity.class), true);
    }

    /*******************recyclerview的item点击事件*******************/
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        // Opens the detail screen for the tapped row's gpid.
        intent.putExtra("commodityId", mDatas.get(position).getGpid());
        jump(intent, false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
