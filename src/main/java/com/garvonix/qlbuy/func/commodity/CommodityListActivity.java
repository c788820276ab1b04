/*
 * Lists the commodities of one category in a two-column grid with pull-to-refresh, load-more and a
 * buy flow. initView creates the presenter and refresh handler. initData reads the category from
 * the intent, sets the title and requests page 1 behind a progress dialog. Tapping an item opens
 * its detail screen. Tapping buy shows a quantity popup when the user id is positive and the
 * sign-in screen otherwise. Submitting the popup asks the presenter for the red-packet count, and
 * its success opens the pay screen with the purchase details.
 */
package com.garvonix.qlbuy.func.commodity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garvonix.qlbuy.func.pay.PayActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.CommodityDetailBuyPopupWindow;
import com.garvonix.qlbuy.widget.RecyclerViewGridSpaceItemDecoration;
import com.garvonix.qlbuy.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 分类商品列表
 **/
public class CommodityListActivity extends BaseActivity<CommodityListPresenter>
        implements CommodityListContract.IView,
        MultiItemTypeAdapter.OnItemClickListener,
        CommodityListAdapter.CommodityListAdapterOnBuyClickListener {
    @Bind(R.id.act_commodity_list_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_commodity_list_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.act_commodity_list_title_bar)
    TitleBar mTitleBar;

    private LoadMoreWrapper loadMoreWrapper;
    private CommodityListAdapter mAdapter;
    private List<CommodityListBean.DataBean> mDatas;
    /**
     * Last page shown. It is set to 1 in initData and on refresh, and advanced only by a load-more
     * success.
     */
    private int page;
    private int categoryId;
    private String categoryName;
    //商品排列方式
    private int filterId = 0;
    //购买弹窗
    private CommodityDetailBuyPopupWindow mCommodityDetailBuyPopupWindow;

    @Override
    protected int getContentView() {
        return R.layout.act_commodity_list;
    }

    @Override
    protected void initView() {
        mPresenter = new CommodityListPresenter(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // filterId stays 0 in the shown code, and every call in this class passes 0 as the
                // last argument.
                mPresenter.getCommodityList(page, categoryId, filterId, 0);
            }
        });

        // Added once here because each first-page success builds a new adapter for the same
        // RecyclerView, and adding a decoration there would stack another copy each time. The
        // spacing is 1dp converted to pixels, and the 2 matches the two-column grid.
        mRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(DensityUtil.dp2px(this, 1), 2, false));

    }

    @Override
    protected void initData() {
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // Both extras are read before the title bar is set up, because the title shows
        // categoryName.
        categoryName = getIntent().getStringExtra("categoryName");

        mTitleBar.setShowBackTitleClickCallback(categoryName, false, null, new TitleBar.TitleClickCallback() {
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
        page = 1;
        mPresenter.getCommodityList(page, categoryId, filterId, 0);
        // Shown after the request starts, and dismissed by both getCommodityListSuccess and
        // getCommodityListFail.
        ProgressDialogUtil.show(this);
    }

    @Override
    public void getCommodityListSuccess(CommodityListBean commodityListBean) {
        // The response list is kept as mDatas and shared with the adapter, so load-more appends
        // and click positions index the same list.
        mDatas = commodityListBean.getData();
        mAdapter = new CommodityListAdapter(this, R.layout.frg_commodity_list_item, mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setBuyClickListener(this);

        loadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.view_normal_footer);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page+1 without changing page. For example, at page 2 this asks for page
                // 3, and page becomes 3 only in getCommodityListLoadMoreSuccess.
                mPresenter.getCommodityList(page + 1, categoryId, filterId, 0);
            }
        });

        // A new two-column GridLayoutManager is set on each first-page success, together with the
        // new wrapper.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(loadMoreWrapper);
        mPtrFrame.refreshComplete();
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getCommodityListFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        mPtrFrame.refreshComplete();
        ToastUtil.showShort(msg);
    }

    @Override
    public void getCommodityListLoadMoreSuccess(List<CommodityListBean.DataBean> moreDatas) {
        page++;
        mDatas.addAll(moreDatas);
        loadMoreWrapper.notifyDataSetChanged();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getCommodityListLoadMoreFail(String msg) {
        mPtrFrame.refreshComplete();
        loadMoreWrapper.setLoadOver(false);
    }

    @Override
    public void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean,
                                         int amount, int commodityId, int count, String title) {
        ProgressDialogUtil.dismiss(this);

        // Closes the buy popup, if one was created, before the pay screen opens.
        if (mCommodityDetailBuyPopupWindow != null) {
            mCommodityDetailBuyPopupWindow.dismiss();
        }

        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("commodityCount", count);
        intent.putExtra("commodityTitle", title);
        // amount is the total price computed in onSubmit, unit price times count.
        intent.putExtra("commodityPrice", amount);
        // The red-packet count comes from the response data, while the other extras repeat the
        // values passed to getRedPacketCount.
        intent.putExtra("commodityRedPacketCount", redPacketCountBean.getData().getCount());
        startActivity(intent);
    }

    @Override
    public void getRedPacketCountFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(this, CommodityDetailActivity.class);
        // position indexes mDatas directly, and the commodity's gpid is passed to the detail
        // screen as "commodityId".
        intent.putExtra("commodityId", mDatas.get(position).getGpid());
        jump(intent, false);

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void onBuyClick(final int position) {
        // Skips the buy flow when no list has loaded yet or the list is empty.
        if (mDatas != null && mDatas.size() > 0) {
            final int unitPrice = mDatas.get(position).getEachprice();

            // A positive uid from the app-wide bean decides between the buy popup and the sign-in
            // screen.
            if (App.getInstance().getAppBean().getUid() > 0) {
                mCommodityDetailBuyPopupWindow = new CommodityDetailBuyPopupWindow(CommodityListActivity.this,
                        mDatas.get(position).getGpid(),
                        unitPrice,
                        mDatas.get(position).getRemaintimes(),
                        mDatas.get(position).getTotaltimes(),
                        mDatas.get(position).getGtitle(),
                        new CommodityDetailBuyPopupWindow.CommodityDetailBuySubmitListener() {

                            @Override
                            public void onSubmit(int count) {
                                // The dialog shown here is dismissed by getRedPacketCountSuccess
                                // or getRedPacketCountFail.
                                ProgressDialogUtil.show(CommodityListActivity.this);
                                // The total passed is unitPrice times count, so a unit price of 2
                                // and count 5 give 10. gpid and title are read from mDatas at the
                                // moment the user submits.
                                mPresenter.getRedPacketCount(unitPrice * count,
                                        mDatas.get(position).getGpid(),
                                        count,
                                        mDatas.get(position).getGtitle());

                            }
                        });
                mCommodityDetailBuyPopupWindow.showAtBootom(mRecyclerView);
            } else {
                jump(new Intent(this, SignInActivity.class), false);
            }

        }

    }

}
