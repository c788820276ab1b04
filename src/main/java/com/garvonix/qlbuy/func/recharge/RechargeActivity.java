/*
 * Runs the recharge screen as the view side of RechargeContract. initData asks the presenter for
 * payment methods; getPayWaySuccess records which are enabled and only then requests recharge
 * info; getRechargeInfoSuccess builds the list. That list shows the info notes under a header
 * holding the banner, the payment rows and a grid of amounts ending in one custom-amount entry.
 * moneyListBean is the same list object RechargeAdapter holds, so selections and typed amounts
 * written by the adapter's listeners are what the submit handler reads. isPaying and payType track
 * an order in flight, so a return to the screen or a back press can be reported as a cancelled
 * payment.
 */
package com.garvonix.qlbuy.func.recharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.AliPayResultDetailBean;
import com.garvonix.qlbuy.bean.PayWayBean;
import com.garvonix.qlbuy.bean.RechargeBean;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.common.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.RechargeGridLayoutItemDecoration;
import com.garvonix.qlbuy.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.IView, View.OnClickListener {

    @Bind(R.id.act_recharge_submit)
    Button mSubmit;
    @Bind(R.id.act_recharge_back)
    ImageView mBack;
    @Bind(R.id.act_recharge_faq)
    ImageView mFaq;
    @Bind(R.id.act_recharge_info_recycler_view)
    RecyclerView mInfoRecyclerView;

    private RecyclerView mMoneyRecyclerView;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    private ImageView mWechatSelect, mAlipaySelect, mHeadImg;
    private LinearLayout mWechat, mAlipay;
    private boolean isAlipayShow, isWechatPayShow;
    private View[] selectPriceView;

    /**
     * Amount copied from the selected entry on submit; 0 is read as no amount chosen.
     */
    private int selectPrice;
    /**
     * Starts empty, so a submit before the info loads finds nothing selected; it is replaced by
     * the server list once recharge info arrives.
     */
    private List<RechargeInfoBean.DataBean.MoneyListBean> moneyListBean = new ArrayList<>();

    /**
     * 0 until the user taps a payment row; changePayType sets 1 for Alipay and 2 for WeChat.
     */
    private int payType;

    /**
     * True from a sent recharge until payFail, alipaySuccess or wechatpaySuccess clears it.
     */
    private boolean isPaying;

    @Override
    protected int getContentView() {
        return R.layout.act_recharge;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter is created here, so no presenter call can come before initData. The dialog
        // shown next stays up across both requests until a callback or onStop dismisses it.
        mPresenter = new RechargePresenter(this);
        mPresenter.getPayWay();
        ProgressDialogUtil.show(this);

        mBack.setOnClickListener(this);
        mFaq.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    //充值需要相关支付方式>充值信息>开启支付
    @Override
    public void getPayWaySuccess(PayWayBean payWayBean) {

        // Entries of type 1 enable Alipay and type 2 enable WeChat, and other types are ignored.
        // The flags are set before recharge info is requested because getRechargeInfoSuccess reads
        // them to show the rows.
        for (int x = 0; x < payWayBean.getData().size(); x++) {
            if (payWayBean.getData().get(x).getType() == 1) {
                isAlipayShow = true;
            }
            if (payWayBean.getData().get(x).getType() == 2) {
                isWechatPayShow = true;
            }
        }
        mPresenter.getRechargeInfo();
    }

    @Override
    public void getPayWayFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @Override
    public void rechargeSuccess(RechargeBean rechargeBean) {

    }

    @Override
    public void rechargeFail(String msg) {
        // Re-enables the submit button that was disabled when the order was sent.
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
        mSubmit.setEnabled(true);
    }

    @Override
    public void payFail(String msg) {
        // Clearing isPaying stops the onResume and back-press checks from reporting the same
        // payment again.
        isPaying = false;
        ProgressDialogUtil.dismiss(this);
        mSubmit.setEnabled(true);
        ToastUtil.showShort(msg);
    }

    @Override
    public void alipaySuccess(int payType, AliPayResultDetailBean aliPayResultDetailBean) {
        isPaying = false;
        ProgressDialogUtil.dismiss(this);
        //相应支付宝
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("payType", payType);
        jump(intent, true);
    }

    @Override
    public void wechatpaySuccess() {
        isPaying = false;
    }

    @Override
    public void getRechargeInfoSuccess(RechargeInfoBean rechargeInfoBean) {

        // The notes form the body of the list; everything interactive lives in the header view
        // inflated below.
        CommonAdapter mInfoAdapter = new CommonAdapter<RechargeInfoBean.DataBean.NoteBean>(this, R.layout.act_recharge_info_item, rechargeInfoBean.getData().getNote()) {
            @Override
            protected void convert(ViewHolder holder, RechargeInfoBean.DataBean.NoteBean s, int position) {
                holder.setText(R.id.act_recharge_info_item_text, s.getLine());
            }
        };

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mInfoAdapter);

        // Inflated with no parent, so the layout's own params are dropped and the full-width
        // params must be set here.
        View headView = LayoutInflater.from(this).inflate(R.layout.act_recharge_head, null, false);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWechatSelect = (ImageView) headView.findViewById(R.id.act_recharge_wechat_select);
        mAlipaySelect = (ImageView) headView.findViewById(R.id.act_recharge_alipay_select);
        mMoneyRecyclerView = (RecyclerView) headView.findViewById(R.id.act_recharge_money_recycler_view);
        mWechat = (LinearLayout) headView.findViewById(R.id.act_recharge_wechat);
        mAlipay = (LinearLayout) headView.findViewById(R.id.act_recharge_alipay);
        mHeadImg = (ImageView) headView.findViewById(R.id.act_recharge_head_img);

        mWechat.setOnClickListener(this);
        mAlipay.setOnClickListener(this);

        // Payment rows are only made visible here, and only when getPayWaySuccess found the
        // matching type.
        if (isWechatPayShow) {//微信支付是否开启
            mWechat.setVisibility(View.VISIBLE);
        }
        if (isAlipayShow) {//支付宝
            mAlipay.setVisibility(View.VISIBLE);
        }

        //加载图片
        ImageLoader.load(this, rechargeInfoBean.getData().getBanner(), mHeadImg);

        //金额选择器
        mMoneyRecyclerView.addItemDecoration(new RechargeGridLayoutItemDecoration(DensityUtil.dp2px(this, 40), 3));

        // The server list is extended in place with a blank entry marked isEdit 6, which
        // RechargeAdapter draws as the input. It is always last, and the adapter's partial redraw
        // of the items before it depends on that.
        moneyListBean = rechargeInfoBean.getData().getMoney_list();
        RechargeInfoBean.DataBean.MoneyListBean listBean = new RechargeInfoBean.DataBean.MoneyListBean();
        listBean.setIsEdit(6);
        moneyListBean.add(listBean);

        final RechargeAdapter rechargeAdapter = new RechargeAdapter(this, R.layout.act_recharge_head_item, moneyListBean);
        rechargeAdapter.setRechargeFocusListener(new RechargeAdapter.RechargeFocusListener() {
            @Override
            public void onFocus() {
            }
        });
        rechargeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Marks only the tapped entry as selected. For example, tapping position 2 of four
                // sets 2 to true and 0, 1 and 3 to false, then redraws every item so the highlight
                // moves.
                for (int x = 0; x < moneyListBean.size(); x++) {
                    if (position == x) {
                        moneyListBean.get(x).setSelect(true);
                    } else {
                        moneyListBean.get(x).setSelect(false);
                    }
                }
                rechargeAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mMoneyRecyclerView.setAdapter(rechargeAdapter);
        // The header is added before the wrapper is set on the list, so the first layout already
        // includes it.
        mHeaderAndFooterWrapper.addHeaderView(headView);
        mInfoRecyclerView.setAdapter(mHeaderAndFooterWrapper);

        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getRechargeInfoFail(String msg) {
        ToastUtil.showShort(msg);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_recharge_back:
                finish();
                break;

            case R.id.act_recharge_faq:
                Intent intentInfo = new Intent(RechargeActivity.this, WebActivity.class);
                intentInfo.putExtra("urlTitle", "充值说明");
                intentInfo.putExtra("loadUrl", "http://help.shop.example/static/recharge_instruct.html");
                intentInfo.putExtra("webType", 701);
                jump(intentInfo, false);
                break;

            case R.id.act_recharge_submit:
                //提交
                for (int x = 0; x < moneyListBean.size(); x++) {
                    if (moneyListBean.get(x).isSelect()) {
                        LogUtil.i("选择金额：" + x);
                        selectPrice = moneyListBean.get(x).getMoney();
                    }
                }

                // Checks run in order: payment method, then any amount, then the 5 minimum. For
                // example, payType 1 with 3 shows the minimum-amount toast, and payType 2 with 50
                // calls recharge(this, 2, "50").
                if (payType == 0) {
                    ToastUtil.showShort("请选择支付方式");
                } else if (selectPrice == 0) {
                    ToastUtil.showShort("请选择充值金额");
                } else if (selectPrice < 5) {
                    ToastUtil.showShort("最小充值金额为5元");
                } else {
                    mPresenter.recharge(this, payType, String.valueOf(selectPrice));
                    ProgressDialogUtil.show(this);
                    // Submit stays disabled and isPaying stays set until a fail or success
                    // callback resets them, which blocks a second order in the meantime.
                    mSubmit.setEnabled(false);
                    isPaying = true;
                }
                break;

            case R.id.act_recharge_wechat:
                changePayType(2);
                break;

            case R.id.act_recharge_alipay:
                changePayType(1);
                break;
        }

    }

    /**
     * Stores the type and swaps the two check icons; any type other than 1 or 2 is stored but
     * changes no icon.
     */
    private void changePayType(int type) {
        payType = type;
        switch (type) {
            case 1:
                mWechatSelect.setImageResource(R.mipmap.act_recharge_ic_unselect);
                mAlipaySelect.setImageResource(R.mipmap.act_recharge_ic_select);
                break;
            case 2:
                mWechatSelect.setImageResource(R.mipmap.act_recharge_ic_select);
                mAlipaySelect.setImageResource(R.mipmap.act_recharge_ic_unselect);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen while a WeChat payment is still marked in progress counts as a
        // cancel, so a success only avoids this if wechatpaySuccess clears isPaying before the
        // screen resumes.
        if (isPaying && payType == 2) {
            payFail("支付取消");
        }
    }

    @Override
    protected void onStop() {
        // Dismisses the dialog whenever the screen leaves view, including after
        // getRechargeInfoFail has finished it.
        ProgressDialogUtil.dismiss(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press during an active payment, with the dialog still showing, is reported
        // through payFail as cancelled.
        if (isPaying && ProgressDialogUtil.dialogIsShowing()) {
            payFail("支付取消");
        }
    }
}
