/*
 * Shows the outcome of a purchase and a grid of recommended commodities that can be opened or
 * bought again. initData picks the success or failure image and texts from the payResult extra,
 * creates the presenter and asks it for recommendations. getRecommendSuccess then fills the
 * RecyclerView through PaySuccessAdapter, whose item and buy clicks call back into this class. A
 * buy click opens a quantity popup whose submit asks the presenter for the red packet count, and
 * getRedPacketCountSuccess forwards everything to PayActivity. The datas list is shared with the
 * adapter, so positions reported by it index directly into datas.
 */
package com.garvonix.qlbuy.func.pay;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.user.indiana.IndianaRecordActivity;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.view.AlphaTitleScrollView;
import com.garvonix.qlbuy.widget.CommodityDetailBuyPopupWindow;
import com.garvonix.qlbuy.widget.RecyclerViewGridSpaceItemDecoration;

import java.util.List;

/**
 * 支付成功
 *
 */

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.IView,
        MultiItemTypeAdapter.OnItemClickListener, PaySuccessAdapter.PaySuccessAdapterOnBuyClickListener {

    @Bind(R.id.act_pay_success_head_layout)
    ImageView mHeadLayout;
    @Bind(R.id.act_pay_success_scroll_view)
    AlphaTitleScrollView mScrollView;
    @Bind(R.id.act_pay_success_title_layout)
    RelativeLayout mTitleLayout;
    @Bind(R.id.act_pay_success_goon)
    TextView mGoon;
    @Bind(R.id.act_pay_success_record)
    TextView mRecord;
    @Bind(R.id.act_pay_success_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.act_pay_success_back)
    ImageView mBack;
    @Bind(R.id.act_pay_success_img_status)
    ImageView mImgStatus;
    @Bind(R.id.act_pay_success_info_title)
    TextView mInfoTitle;
    @Bind(R.id.act_pay_success_info_content)
    TextView mInfoContent;

    /**
     * Result read from the payResult extra: 1 selects the success display, and any other value,
     * including the -1 used when the extra is absent, selects the failure display.
     */
    private int payStatus;
    private PaySuccessAdapter mAdapter;
    /**
     * Same list instance handed to the adapter; it is null until recommendations arrive, which
     * both click handlers check.
     */
    private List<RecommendBean.DataBean> datas;
    /**
     * Kept so getRedPacketCountSuccess can close the popup before opening the pay screen; a new
     * popup replaces it on each buy click.
     */
    private CommodityDetailBuyPopupWindow mCommodityDetailBuyPopupWindow;

    private int commodityId;
    private String cover;

    @Override
    protected int getContentView() {
        return R.layout.act_pay_success;
    }

    @Override
    protected void initView() {
        // Ties the title bar's fading to the scroll position, using the header image and the main
        // color.
        mScrollView.initAlphaTitle(mTitleLayout, mHeadLayout, getResources().getColor(R.color.main_color),
                new int[]{251,54,82});
    }

    @Override
    protected void initData() {
        payStatus = getIntent().getIntExtra("payResult", -1);
        if (payStatus == 1) {
            mImgStatus.setImageResource(R.mipmap.act_pay_success_ic_success);
            mInfoTitle.setText("抢购成功");
            mInfoContent.setText("一大波好运正在滚滚而来\r\n请等待系统为你揭晓");
        } else {
            mImgStatus.setImageResource(R.mipmap.act_pay_success_ic_fail);
            mInfoTitle.setText("抢购失败");
            mInfoContent.setText("很遗憾抢购失败，加油欧！");
        }
        commodityId = getIntent().getIntExtra("commodityId", 0);
        cover = getIntent().getStringExtra("commodityCover");

        // mPresenter is only assigned here, so the submit path in onBuyClick depends on initData
        // having run first.
        mPresenter = new PaySuccessPresenter(this);
        mPresenter.getRecommend();

        // With nested scrolling off, the outer scroll view drives scrolling and the grid does not
        // scroll on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Spacing between grid items is 1 dp converted to pixels for the device's density.
        mRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration(DensityUtil.dp2px(this, 1)
                , 2, false));
    }

    @Override
    public void getRecommendSuccess(RecommendBean recommendBean) {
        // Auto-measure lets the RecyclerView size itself to its content inside the scroll view;
        // this class sets no layout manager, so one must come from the layout.
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        datas = recommendBean.getData();
        mAdapter = new PaySuccessAdapter(this, R.layout.frg_commodity_list_item, datas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setBuyClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getRecommendFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void getRedPacketCountSuccess(final RedPacketCountBean redPacketCountBean, final int amount, final int commodityId, final int count, final String title) {
        ProgressDialogUtil.dismiss(this);
        if (mCommodityDetailBuyPopupWindow != null) {
            mCommodityDetailBuyPopupWindow.dismiss();
        }
        Intent intent = new Intent(PaySuccessActivity.this, PayActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("commodityCount", count);
        intent.putExtra("commodityTitle", title);
        intent.putExtra("commodityPrice", amount);
        intent.putExtra("commodityRedPacketCount", redPacketCountBean.getData().getCount());
        startActivity(intent);
    }

    @Override
    public void getRedPacketCountFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.act_pay_success_goon, R.id.act_pay_success_record, R.id.act_pay_success_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_pay_success_goon:
                App.getInstance().finishActivityExcepteOne(PaySuccessActivity.class, MainActivity.class);
                jump(new Intent(this, MainActivity.class), true);
                break;

            case R.id.act_pay_success_record:
                App.getInstance().finishActivityExcepteOne(PaySuccessActivity.class, MainActivity.class);
                jump(new Intent(this, IndianaRecordActivity.class), true);
                break;

            case R.id.act_pay_success_back:
                App.getInstance().finishActivityExcepteOne(PaySuccessActivity.class, MainActivity.class);
                jump(new Intent(this, MainActivity.class), true);
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The guard ignores clicks before data exists; position comes from the adapter and indexes
        // datas directly.
        if (datas != null && datas.size() > 0) {
            Intent intent = new Intent(PaySuccessActivity.this, CommodityDetailActivity.class);
            intent.putExtra("commodityId", datas.get(position).getGpid());
            intent.putExtra("commodityNextId", datas.get(position).getNext_gpid());
            intent.putExtra("commodityFrom", 6);
            jump(intent, false);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onBuyClick(final int position) {
        if (datas != null && datas.size() > 0) {
            final int unitPrice = datas.get(position).getEachprice();
            // A uid of zero or less sends the user to SignInActivity instead of showing the popup.
            if (App.getInstance().getAppBean().getUid() > 0) {
                // The popup receives the item's gpid, unit price, remaining and total times, and
                // title; its submit listener receives the chosen count.
                mCommodityDetailBuyPopupWindow = new CommodityDetailBuyPopupWindow(this, datas.get(position).getGpid(), unitPrice,
                        datas.get(position).getRemaintimes(),
                        datas.get(position).getTotaltimes(), datas.get(position)
                        .getGtitle(), new CommodityDetailBuyPopupWindow.CommodityDetailBuySubmitListener() {

                    @Override
                    public void onSubmit(int count) {
                        ProgressDialogUtil.show(PaySuccessActivity.this);
                        // The amount sent is unit price times count, for example 10 × 3 = 30.
                        // Count and title are passed along so the success callback can fill the
                        // pay intent.
                        mPresenter.getRedPacketCount(unitPrice * count, datas.get(position).getGpid(), count, datas.get(position).getGtitle());
                    }
                });
                mCommodityDetailBuyPopupWindow.showAtBootom(mRecyclerView);
            } else {
                jump(new Intent(this, SignInActivity.class), false);
            }
        }
    }
}
