/*
 * Shows the delivery progress of one won item, identified by a commodityId from the launching
 * Intent, and lets the user act on its current step. initView creates the presenter, and initData
 * asks it for the detail. The presenter answers through the IView callbacks, and
 * getDeliVeryDetailSuccess redraws the five-step tracker and the item, address and shipping
 * sections. The submit views open the address list, confirm receipt through a dialog, or open
 * UnboxingAddActivity, and each successful action ends in another getDeliVeryDetail call.
 * commodityId and the cached item strings are state shared between the detail callback and the
 * click handlers.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.WinningDetailBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.func.address.AddressListActivity;
import com.garvonix.qlbuy.func.unboxing.UnboxingAddActivity;
import com.garvonix.qlbuy.util.AlertDialogUtil;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

public class WinningDetailActivity extends BaseActivity<WinningDetailPresenter>
        implements WinningDetailContract.IView {
    @Bind(R.id.act_winning_detail_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_winning_detail_scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.act_winning_detail_item_status_1_point)
    ImageView mStatus1Point;
    @Bind(R.id.act_winning_detail_item_status_1_date)
    TextView mStatus1Date;
    @Bind(R.id.act_winning_detail_item_status_2_point)
    ImageView mStatus2Point;
    @Bind(R.id.act_winning_detail_item_status_2_date)
    TextView mStatus2Date;
    @Bind(R.id.act_winning_detail_item_status_2_submit)
    TextView mStatus2Submit;
    @Bind(R.id.act_winning_detail_item_status_3_point)
    ImageView mStatus3Point;
    @Bind(R.id.act_winning_detail_item_status_3_date)
    TextView mStatus3Date;
    @Bind(R.id.act_winning_detail_item_status_4_point)
    ImageView mStatus4Point;
    @Bind(R.id.act_winning_detail_item_status_4_date)
    TextView mStatus4Date;
    @Bind(R.id.act_winning_detail_item_status_4_submit)
    TextView mStatus4Submit;
    @Bind(R.id.act_winning_detail_item_status_5_point)
    ImageView mStatus5Point;
    @Bind(R.id.act_winning_detail_item_status_5_date)
    TextView mStatus5Date;
    @Bind(R.id.act_winning_detail_item_status_5_submit)
    TextView mStatus5Submit;
    @Bind(R.id.act_winning_detail_item_info_commodity_image)
    ImageView mInfoCommodityImage;
    @Bind(R.id.act_winning_detail_item_info_commodity_name)
    TextView mInfoCommodityName;
    @Bind(R.id.act_winning_detail_item_info_commodity_lucky_num)
    TextView mInfoCommodityLuckyNum;
    @Bind(R.id.act_winning_detail_item_info_commodity_date)
    TextView mInfoCommodityDate;
    @Bind(R.id.act_winning_detail_item_info_address_name)
    TextView mInfoAddressName;
    @Bind(R.id.act_winning_detail_item_info_address_phone_num)
    TextView mInfoAddressPhoneNum;
    @Bind(R.id.act_winning_detail_item_info_address_address)
    TextView mInfoAddressAddress;
    @Bind(R.id.act_winning_detail_item_info_logistics_name)
    TextView mInfoLogisticsName;
    @Bind(R.id.act_winning_detail_item_info_logistics_company)
    TextView mInfoLogisticsCompany;
    @Bind(R.id.act_winning_detail_item_info_logistics_the_num)
    TextView mInfoLogisticsTheNum;
    @Bind(R.id.act_winning_detail_item_status_layout)
    LinearLayout mStatusLayout;
    @Bind(R.id.act_winning_detail_item_info_commodity_layout)
    LinearLayout mInfoCommodityLayout;
    @Bind(R.id.act_winning_detail_item_info_address_layout)
    LinearLayout mInfoAddressLayout;
    @Bind(R.id.act_winning_detail_item_info_logistics_layout)
    LinearLayout mInfoLogisticsLayout;
    @Bind(R.id.act_winning_detail_layout)
    LinearLayout mlLayout;
    /**
     * Read once in initData and reused for every presenter call and outgoing extra. It stays 0
     * when the Intent carries no commodityId.
     */
    private int commodityId;
    /**
     * Cached from the last successful detail response for the status 5 submit extras. They stay
     * null until a response arrives whose gtitle passes the StringUtil.isNull check.
     */
    private String title,joinTimes,luckyNum,date;

    @Override
    protected int getContentView() {
        return R.layout.act_winning_detail;
    }

    @Override
    protected void initView() {
        // mPresenter is only assigned here, so initData and every click path depend on this
        // running first.
        mPresenter = new WinningDetailPresenter(this);
        mTitleBar.setShowBackTitleClickCallback("幸运详情", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                // The title bar's back callback only closes this screen. The left and right
                // callbacks do nothing.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, and that value is still sent to the presenter.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        // The progress dialog is shown only for this first load. Later refreshes call
        // getDeliVeryDetail without showing it, while the success and fail callbacks dismiss it
        // either way.
        ProgressDialogUtil.show(this);
        mPresenter.getDeliVeryDetail(commodityId);
    }

    @OnClick({R.id.act_winning_detail_item_status_2_submit, R.id.act_winning_detail_item_status_4_submit, R.id.act_winning_detail_item_status_5_submit})
    public void onClick(View view) {
        // Branches on the clicked view's ID. Only the three IDs listed in @OnClick, and wired by
        // the binder, reach this method.
        switch (view.getId()) {
            case R.id.act_winning_detail_item_status_2_submit:
                //设置收货地址
                Intent intent = new Intent(this, AddressListActivity.class);
                // Request code 650 is matched in onActivityResult, which sends the chosen
                // addressId to the presenter.
                startActivityForResult(intent, 650);
                break;
            case R.id.act_winning_detail_item_status_4_submit:
                // Receipt is confirmed only from the positive button. The negative button just
                // closes the dialog, so nothing is sent.
                AlertDialogUtil.showAlertDialog(this, "", "是否确认收货", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the commodityId held at click time. The outcome arrives in
                                // confirmDeliVerySuccess or confirmDeliVeryFail.
                                mPresenter.confirmDeliVery(commodityId);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).show();
                break;
            case R.id.act_winning_detail_item_status_5_submit:
                Intent intentUnboxing = new Intent(this, UnboxingAddActivity.class);
                // These extras come from the fields cached by the last detail response, so they
                // are null if no response has yet passed the gtitle check.
                intentUnboxing.putExtra("commodityId", commodityId);
                intentUnboxing.putExtra("commodityTitle",title);
                intentUnboxing.putExtra("commodityJoin",joinTimes);
                intentUnboxing.putExtra("commodityLucky",luckyNum);
                intentUnboxing.putExtra("commodityOpenDate",date);
                // Request code 651 is matched in onActivityResult, which reloads the detail when
                // this screen returns RESULT_OK with data.
                startActivityForResult(intentUnboxing, 651);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 650:
                    if (data != null) {
                        // An Intent without addressId yields 0, which is still passed to
                        // setAddressId together with the current commodityId.
                        int addressId = data.getIntExtra("addressId", 0);
                        mPresenter.setAddressId(addressId, commodityId);
                    }
                    break;
                case 651:
                    if (data != null) {
                        // The returned data is only checked for null and is never read. Its
                        // presence alone triggers the reload.
                        mPresenter.getDeliVeryDetail(commodityId);
                    }
                    break;
            }
        }
    }

    @Override
    public void getDeliVeryDetailSuccess(WinningDetailBean winningDetailBean) {
        // Assumes data, good_status, good_info, address and delivery are all non-null. A missing
        // section throws here instead of being hidden.
        WinningDetailBean.DataBean dataBean = winningDetailBean.getData();
        //status
        WinningDetailBean.DataBean.GoodStatusBean goodStatusBean = dataBean.getGood_status();
        // For currentsetp n from 1 to 4, points before n+1 get the done drawable and point n+1
        // becomes current; 5 marks all five done. Any other value skips the switch and leaves the
        // tracker as it was. Example: step 3 gives points 1 to 3 the before drawable and point 4
        // the now drawable with 19 dp left padding. It also shows the status 4 submit view.
        switch (goodStatusBean.getCurrentsetp()) {
            case 1:
                mStatus1Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus2Point.setImageResource(R.drawable.bg_winning_detail_status_now);
                // The current point gets 19 dp of left padding and the others 23 dp. Every branch
                // resets all five paddings, so a previous step's padding is always overwritten.
                mStatus1Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus2Point.setPadding(DensityUtil.dp2px(this, 19), 0, 0, 0);
                mStatus3Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus4Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus5Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);

                // Only the submit view for the current step is shown; in step 1 that is the
                // address selection view. All dates from step 2 on are hidden.
                mStatus2Submit.setVisibility(View.VISIBLE);
                mStatus2Date.setVisibility(View.GONE);
                mStatus3Date.setVisibility(View.GONE);
                mStatus4Submit.setVisibility(View.GONE);
                mStatus4Date.setVisibility(View.GONE);
                mStatus5Submit.setVisibility(View.GONE);
                mStatus5Date.setVisibility(View.GONE);
                break;
            case 2:
                mStatus1Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus2Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus3Point.setImageResource(R.drawable.bg_winning_detail_status_now);
                mStatus1Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus2Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus3Point.setPadding(DensityUtil.dp2px(this, 19), 0, 0, 0);
                mStatus4Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus5Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);


                mStatus2Submit.setVisibility(View.GONE);
                mStatus2Date.setVisibility(View.VISIBLE);
                mStatus3Date.setVisibility(View.VISIBLE);
                // This placeholder text survives because the date block below skips send_at for
                // step 2.
                mStatus3Date.setText("等待发货");
                mStatus3Date.setTextColor(getResources().getColor(R.color.main_color));
                mStatus4Submit.setVisibility(View.GONE);
                mStatus4Date.setVisibility(View.GONE);
                mStatus5Submit.setVisibility(View.GONE);
                mStatus5Date.setVisibility(View.GONE);
                break;
            case 3:
                mStatus1Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus2Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus3Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus4Point.setImageResource(R.drawable.bg_winning_detail_status_now);
                mStatus1Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus2Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus3Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus4Point.setPadding(DensityUtil.dp2px(this, 19), 0, 0, 0);
                mStatus5Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);


                mStatus2Submit.setVisibility(View.GONE);
                mStatus2Date.setVisibility(View.VISIBLE);
                mStatus3Date.setVisibility(View.VISIBLE);
                // Step 3 shows the confirm-receipt view that onClick handles with a dialog.
                mStatus4Submit.setVisibility(View.VISIBLE);
                mStatus4Date.setVisibility(View.GONE);
                mStatus5Submit.setVisibility(View.GONE);
                mStatus5Date.setVisibility(View.GONE);
                break;
            case 4:
                mStatus1Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus2Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus3Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus4Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus5Point.setImageResource(R.drawable.bg_winning_detail_status_now);
                mStatus1Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus2Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus3Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus4Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus5Point.setPadding(DensityUtil.dp2px(this, 19), 0, 0, 0);


                mStatus2Submit.setVisibility(View.GONE);
                mStatus2Date.setVisibility(View.VISIBLE);
                mStatus3Date.setVisibility(View.VISIBLE);
                mStatus4Submit.setVisibility(View.GONE);
                mStatus4Date.setVisibility(View.VISIBLE);
                // Step 4 shows the view that opens UnboxingAddActivity with request code 651.
                mStatus5Submit.setVisibility(View.VISIBLE);
                mStatus5Date.setVisibility(View.GONE);
                break;
            case 5:
                mStatus1Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus2Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus3Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus4Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus5Point.setImageResource(R.drawable.bg_winning_detail_status_before);
                mStatus1Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus2Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus3Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus4Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);
                mStatus5Point.setPadding(DensityUtil.dp2px(this, 23), 0, 0, 0);


                // Step 5 has no submit view, and every date is shown.
                mStatus2Submit.setVisibility(View.GONE);
                mStatus2Date.setVisibility(View.VISIBLE);
                mStatus3Date.setVisibility(View.VISIBLE);
                mStatus4Submit.setVisibility(View.GONE);
                mStatus4Date.setVisibility(View.VISIBLE);
                mStatus5Submit.setVisibility(View.GONE);
                mStatus5Date.setVisibility(View.VISIBLE);
                break;
        }
        // opened_at gates the whole tracker. If StringUtil.isNull holds for it, the status layout
        // is hidden and no dates are set.
        if (!StringUtil.isNull(goodStatusBean.getOpened_at())) {
            mStatus1Date.setText(goodStatusBean.getOpened_at());
            mStatus2Date.setText(goodStatusBean.getApplied_at());
            // For step 2, the status 3 date keeps the placeholder set in the switch instead of
            // send_at.
            if (goodStatusBean.getCurrentsetp() != 2) {
                mStatus3Date.setText(goodStatusBean.getSend_at());
            }
            mStatus4Date.setText(goodStatusBean.getConfirmed_at());
            mStatus5Date.setText(goodStatusBean.getShared_at());
        } else {
            mStatusLayout.setVisibility(View.GONE);
        }
        //中奖商品信息
        if (!StringUtil.isNull(dataBean.getGood_info().getGtitle())) {
            // These four strings feed the status 5 submit extras. title combines the issue and
            // gtitle, while joinTimes and date carry their label prefixes.
            title = "[第" + dataBean.getGood_info().getIssue() + "期]" + "  " + dataBean.getGood_info().getGtitle();
            joinTimes = "本期参与次数：" + dataBean.getGood_info().getJoinintimes();
            luckyNum = dataBean.getGood_info().getLuckyno();
            date = "揭晓时间：" + dataBean.getGood_info().getOpened_at();
            ImageLoader.load(this, dataBean.getGood_info().getGthumbimg(), mInfoCommodityImage);
            mInfoCommodityName.setText(dataBean.getGood_info().getGtitle());

            String luckyStr1 = "幸运趣乐码：";
            String luckyStr2 = dataBean.getGood_info().getLuckyno();
            String luckyStrAll = luckyStr1 + luckyStr2;
            // The styled range runs from the prefix length to the full length, so only the lucky
            // number is restyled. Example: the six-character prefix plus an eight-digit number
            // gives the range 6 to 14.
            mInfoCommodityLuckyNum.setText(StringUtil.setDifferentTextSizeColor(luckyStrAll, luckyStr1.length(), luckyStrAll.length(), 13, true, getResources().getColor(R.color.red_deep)));
            mInfoCommodityDate.setText("揭晓时间：" + dataBean.getGood_info().getOpened_at());
        } else {
            mInfoCommodityLayout.setVisibility(View.GONE);
        }
        //收货地址信息
        if (!StringUtil.isNull(dataBean.getAddress().getName())) {
            // Set visible explicitly, so this section appears on the refresh after an address is
            // chosen even if an earlier response hid it.
            mInfoAddressLayout.setVisibility(View.VISIBLE);
            mInfoAddressName.setText(dataBean.getAddress().getName());
            // The phone number is passed through StringUtil.hidePhoneNum4 before display instead
            // of being shown as received.
            mInfoAddressPhoneNum.setText(StringUtil.hidePhoneNum4(dataBean.getAddress().getTel()));
            mInfoAddressAddress.setText(dataBean.getAddress().getAddress());
        } else {
            mInfoAddressLayout.setVisibility(View.GONE);
        }
        //发货信息
        if (!StringUtil.isNull(dataBean.getDelivery().getGtitle())) {
            // Shipping info is shown only when the delivery title is present. Otherwise the
            // logistics layout is hidden.
            mInfoLogisticsName.setText("商品名称：" + dataBean.getDelivery().getGtitle());
            mInfoLogisticsCompany.setText("物流公司：" + dataBean.getDelivery().getChannel());
            mInfoLogisticsTheNum.setText("运单编号：" + dataBean.getDelivery().getNumber());
        } else {
            mInfoLogisticsLayout.setVisibility(View.GONE);
        }
        // The root content is made visible only here, so after a failed load it keeps the
        // visibility the layout gives it.
        mlLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getDeliVeryDetailFail(String msg) {
        // Shows the presenter's message and closes the loading dialog. The screen keeps whatever
        // it last showed.
        ToastUtil.showShort(msg);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void setAddressIdSuccess(BaseRequestBean baseRequestBean) {
        ToastUtil.showShort(baseRequestBean.getMessage());
        // Reloads the detail so the tracker reflects the chosen address. No progress dialog is
        // shown for this reload.
        mPresenter.getDeliVeryDetail(commodityId);
    }

    @Override
    public void setAddressIdFail(String msg) {
        // No reload on failure, so the address step and its submit view stay as they were.
        ToastUtil.showShort(msg);
    }

    @Override
    public void confirmDeliVerySuccess(BaseRequestBean baseRequestBean) {
        // Shows the server message, then reloads the detail below so the tracker can move past the
        // confirm step.
        ToastUtil.showShort(baseRequestBean.getMessage());
        //刷新详情状态
        mPresenter.getDeliVeryDetail(commodityId);
    }

    @Override
    public void confirmDeliVeryFail(String msg) {
        // No reload on failure, so the confirm view stays visible for another attempt.
        ToastUtil.showShort(msg);
    }
}
