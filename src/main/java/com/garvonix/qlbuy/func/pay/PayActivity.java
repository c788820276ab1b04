/*
 * Runs checkout for one commodity. initData reads the id, quantity, usable red-packet count, total
 * price and title from the launching intent, reads the wallet balance from the app's shared bean,
 * and fills the labels. Picking a red packet goes through RedPacketActivity with request code 660,
 * and its result lowers realPrice. Submit first compares balance with realPrice. It then opens the
 * pay-password popup, whose input is hashed and checked by the presenter before buying, or it buys
 * directly with an empty pin. The presenter callbacks close the dialogs and open
 * PaySuccessActivity.
 */
package com.garvonix.qlbuy.func.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityBuyBean;
import com.garvonix.qlbuy.func.recharge.RechargeActivity;
import com.garvonix.qlbuy.func.user.redpacket.RedPacketActivity;
import com.garvonix.qlbuy.util.AlertDialogUtil;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.StatusBarUtils;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.PayPasswordPopupWindow;
import com.garvonix.qlbuy.widget.TitleBar;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.IView {
    @Bind(R.id.act_pay_total_price)
    TextView mTotalPrice;                //价格
    @Bind(R.id.act_pay_submit)
    Button mSubmit;                        //支付按钮
    @Bind(R.id.act_pay_title_bar)
    TitleBar mTitleBar;                //标题
    @Bind(R.id.act_pay_title)
    TextView mTitle;
    @Bind(R.id.act_pay_red_packet)
    TextView mRedPacket;
    @Bind(R.id.act_pay_really_price)
    TextView mReallyPrice;

    /**
     * Created on the first submit that needs a password, then reused on later submits; the
     * purchase callbacks dismiss it, and a failed check clears its text.
     */
    private PayPasswordPopupWindow mPayPasswordPopupWindow;

    private String title;//传递过来的商品名称
    private double balance;//余额
    /**
     * Amount actually charged: it starts equal to totalPrice, becomes totalPrice minus the chosen
     * red packet, and is compared with balance on submit.
     */
    private int realPrice;//真实花销
    private int totalPrice;//传递过来的总价格

    private int commodityId;            //商品id
    private int count;               //商品数量
    private int redPacketCount;     //可用的红包数量
    /**
     * 0 means no red packet has been chosen; the value is sent as rpId with the purchase.
     */
    private int redPacketId = 0;         //默认为0
    private int redPacketAmount;      //红包金额
    private int isHavePayPassword;    //是否设置了支付密码，1为有

    @Override
    protected int getContentView() {
        return R.layout.act_pay;
    }

    @Override
    protected void initView() {
        // The presenter must exist before any click or callback, because onClick and
        // getCheckPayPasswordSuccess call mPresenter directly.
        mPresenter = new PayPresenter(this);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.red);
        mTitleBar.setTitleBackGroundColor(getResources().getColor(R.color.red));
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.white));
        mTitleBar.setShowBackTitleClickCallback("支付", false, null, new TitleBar.TitleClickCallback() {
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
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0; an intent without commodityPrice shows ￥0.00 and charges
        // 0.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        count = getIntent().getIntExtra("commodityCount", 0);
        redPacketCount = getIntent().getIntExtra("commodityRedPacketCount", 0);
        totalPrice = getIntent().getIntExtra("commodityPrice", 0);
        realPrice = totalPrice;//获取最开始的商品总价

        title = getIntent().getStringExtra("commodityTitle");
        // When StringUtil.isNull reports the stored balance string, balance is 0, so any positive
        // price leads to the top-up dialog.
        if (!StringUtil.isNull(App.getInstance().getAppBean().getBalance())) {
            balance = Double.valueOf(App.getInstance().getAppBean().getBalance());

        } else {
            balance = 0;
        }
        //设置不同大小的金额
        String symbol = "￥";
        // The price is an int, so the cents are always .00. For totalPrice 25 the text is ￥25.00,
        // and the span from index 1 to the end (25.00) gets the size 33 and white colour
        // arguments.
        String amountText = totalPrice + ".00";
        String totalPriceAll = symbol + amountText;
        mTotalPrice.setText(StringUtil.setDifferentTextSizeColor(totalPriceAll, symbol.length(), totalPriceAll.length(), 33, true, getResources().getColor(R.color.white)));
        mTitle.setText(title);
        mReallyPrice.setText(realPrice+"趣乐币");
        isHavePayPassword = App.getInstance().getAppBean().isHavePayPassword();
        // With no usable packets the label becomes a plain red badge with no arrow, and clicking
        // it does nothing because onClick checks redPacketCount again.
        if (redPacketCount <= 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_normal_red_small_corner);
            mRedPacket.setTextColor(getResources().getColor(R.color.white));
            mRedPacket.setBackground(drawable);
            mRedPacket.setPadding(10, 3, 10, 3);
            mRedPacket.setText("暂无红包可用");
        } else {
            mRedPacket.setText(redPacketCount + "个红包可用");
            //右边显示箭头
            Drawable drawable = getResources().getDrawable(R.mipmap.act_pay_ic_red_right_back);
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set here
            // or the arrow has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRedPacket.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @OnClick({R.id.act_pay_submit, R.id.act_pay_red_packet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_pay_red_packet://点击红包
                if (redPacketCount > 0) {//有红包
                    Intent intent = new Intent(PayActivity.this, RedPacketActivity.class);
                    // The picker receives the undiscounted totalPrice under selectPacketAmount;
                    // 660 must match the case in onActivityResult.
                    intent.putExtra("selectPacketAmount", totalPrice);
                    intent.putExtra("commodityId", commodityId);
                    startActivityForResult(intent, 660);
                }
                break;
            case R.id.act_pay_submit:
                // Compares the double balance with the int realPrice. For example, a balance of
                // 9.5 against a realPrice of 10 opens the top-up dialog instead of paying.
                if (balance < realPrice) {//余额不足
                    AlertDialogUtil.showAlertDialog(this, "", "余额不足，请充值", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//充值
                            jump(new Intent(PayActivity.this, RechargeActivity.class), false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    if (isHavePayPassword==1) {//有支付密码
                        if (mPayPasswordPopupWindow == null) {
                            // The popup is built with the realPrice of this moment and is kept for
                            // later submits.
                            mPayPasswordPopupWindow = new PayPasswordPopupWindow(this, realPrice, new PayPasswordPopupWindow.OnPayPasswordInputComplete() {
                                @Override
                                public void complete(String completeText) {//输入完成回调
                                    ProgressDialogUtil.show(PayActivity.this);
                                    // Only the MD5 hash of the typed password is sent. The
                                    // presenter returns that same hash in
                                    // getCheckPayPasswordSuccess, where it becomes the purchase
                                    // pin.
                                    mPresenter.getCheckPayPassword(StringUtil.stringToMD5(completeText));
                                }
                            });
                        }
                        mPayPasswordPopupWindow.showAtBootom(mSubmit);
                    }else{//没有支付密码直接提交订单
                        ProgressDialogUtil.show(this);
                        // An account without a pay password buys with an empty pin string.
                        mPresenter.getBuyData(commodityId, count,"",redPacketId );
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves realPrice, redPacketId and the labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 660://红包选择
                    if (data != null) {//传递过来的金额，和红包id
                        redPacketAmount = data.getIntExtra("commodityRedPacketAmount", 0);
                        redPacketId = data.getIntExtra("commodityRedPacketId", 0);
                        //显示出
                        if((totalPrice-redPacketAmount)>=0){
                            realPrice = (totalPrice-redPacketAmount);
                            mRedPacket.setText("已选择" + redPacketAmount + "元红包");
                            mReallyPrice.setText(realPrice+"趣乐币");
                        }

                        LogUtil.i("选择的id"+redPacketId+","+redPacketAmount);

                    }
                    break;
            }

        }
    }

    @Override
    public void getBuyDataSuccess(CommodityBuyBean commodityBuyBean) {//购买成功
        // Writes the balance returned by the server into the shared app bean, where initData reads
        // it on the next checkout.
        App.getInstance().getAppBean().setBalance(commodityBuyBean.getData().getBalance());

        ProgressDialogUtil.dismiss(this);
        if (mPayPasswordPopupWindow != null) {
            mPayPasswordPopupWindow.dismiss();
        }
        //跳到成功页面
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("commodityId", commodityId);
        // Both outcomes open PaySuccessActivity, told apart by payResult: 1 here, and 0 in
        // getBuyDataFail, which sends no cover image.
        intent.putExtra("payResult", 1);
        intent.putExtra("commodityCover", commodityBuyBean.getData().getGthumbimg());
        jump(intent, true);

    }

    @Override
    public void getBuyDataFail(String msg) {//购买失败
        ProgressDialogUtil.dismiss(this);
        if (mPayPasswordPopupWindow != null) {
            mPayPasswordPopupWindow.dismiss();
        }
        ToastUtil.showShort(msg);
        //跳到失败页面
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("payResult", 0);
        jump(intent, true);

    }

    @Override
    public void getCheckPayPasswordSuccess(BaseRequestBean baseRequestBean, String payPassword) {
        // The progress dialog shown when the password was entered stays up through the purchase,
        // until getBuyDataSuccess or getBuyDataFail dismisses it.
        mPresenter.getBuyData(commodityId, count,payPassword,redPacketId );
    }

    @Override
    public void getCheckPayPasswordFail(String msg) {
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
        // Empties the entered digits so the user can retry in the same popup, which stays open.
        mPayPasswordPopupWindow.setPasswordText("");
    }
}
