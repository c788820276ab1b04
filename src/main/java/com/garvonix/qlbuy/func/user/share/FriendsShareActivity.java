/*
 * Screen for inviting friends: it shows the invite count, commission balance, invite code, a note
 * list and a banner, and lets the user share an invite link or open the exchange, withdraw, detail
 * and web pages. Invite data is refetched through the presenter on every onResume and lands in
 * getInviteDataSuccess, which fills the views plus the balance, account and ad fields the click
 * handlers read later. Weibo results return through onNewIntent and onResponse, QQ results through
 * onActivityResult and the IUiListener, and each confirmed share is reported to the server by
 * channel.
 */
package com.garvonix.qlbuy.func.user.share;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.InviteBean;
import com.garvonix.qlbuy.bean.ShareBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.ShareUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.FriendShareDialog;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class FriendsShareActivity extends BaseActivity<FriendsSharePresenter> implements IWeiboHandler.Response, FriendShareDialog.DialogOnClickListener, FriendsShareContract.IView {
    @Bind(R.id.act_firends_share_title_left)
    ImageView mTitleLeft;
    @Bind(R.id.act_firends_share_title_right)
    ImageView mTitleRight;
    @Bind(R.id.act_friends_share_invite)
    TextView mInvite;
    @Bind(R.id.act_friends_share_detail)
    TextView mDetail;
    @Bind(R.id.act_friends_share_amount)
    TextView mAmount;
    @Bind(R.id.act_friends_share_amount_info)
    TextView mAmountInfo;
    @Bind(R.id.act_friends_share_exchange)
    TextView mExchange;
    @Bind(R.id.act_friends_share_withdrawals)
    TextView mWithdrawals;
    @Bind(R.id.act_friends_share_invite_code)
    TextView mInviteCode;
    @Bind(R.id.act_friends_share_invite_code_copy)
    RelativeLayout mInviteCodeCopy;
    @Bind(R.id.act_friends_share_submit)
    Button mShareSubmit;
    @Bind(R.id.act_friends_share_ad_img)
    ImageView mAdImg;
    @Bind(R.id.act_friends_share_info_recycler_view)
    RecyclerView mInfoRecyclerView;

    private Context mContext;
    /**
     * balance and account stay null until the first successful invite load; the exchange and
     * withdraw buttons forward whatever they hold at click time.
     */
    private String balance; // 余额
    private String account; // 账号
    /**
     * adTitle and adUrl come from the invite data's desc and url; while adUrl is unset the banner
     * and title-right taps do nothing.
     */
    private String adTitle; // 广告标题
    private String adUrl;   // 广告链接
    /**
     * Created on the first QQ share and reused afterwards; until then onActivityResult forwards
     * nothing to the Tencent SDK.
     */
    private IUiListener mIUiListener;


    /**
     * Built once in initData from the app user's invite code and nickname, so later changes to
     * those are not seen while this activity lives.
     */
    private ShareBean mShareBean;
    private FriendShareDialog mFriendShareDialog;

    @Override
    protected int getContentView() {
        return R.layout.act_friends_share;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void initData() {
        // The presenter is created here, and onResume calls it, so onResume relies on initData
        // having run first.
        mPresenter = new FriendsSharePresenter(this);
        mShareBean = new ShareBean("http://api.shop.example/h5/user/share?intv=" +
                App.getInstance().getAppBean().getInvitecode(),
                "您的好友送您188元大礼包",
                "您的好友" + App.getInstance().getAppBean().getNickName() +
                        "在好物商城夺宝送您188元大礼包快来领取吧",
                "http://img.shop.example/static/img/logo.jpg",
                R.mipmap.act_friends_share_ic_ico);
        mPresenter.setShareEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is shown on every resume and closed by both the success and fail
        // callbacks, so returning from ExchangeActivity reloads the balance.
        ProgressDialogUtil.show(this);
        mPresenter.getInviteData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Tencent SDK needs the listener to deliver the QQ share result; with no QQ share
        // started there is nothing to forward.
        if (mIUiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The Weibo share result arrives as a new intent; handleWeiboResponse reads it and calls
        // onResponse on this activity.
        WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY").handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // Only codes 0, 1 and 2 are handled and any other errCode shows nothing; a success
            // reports channel 4 and closes the share dialog if it was opened.
            switch (baseResponse.errCode) {
                case 0: //请求成功
                    ToastUtil.showShort("分享成功");
                    mPresenter.getShareSuccessData(4);
                    if (mFriendShareDialog != null) {
                        mFriendShareDialog.dismiss();
                    }
                    break;
                case 1: //请求取消
                    ToastUtil.showShort("分享取消");
                    break;
                case 2: //请求失败
                    ToastUtil.showShort(baseResponse.errMsg);
                    break;
            }
        }
    }

    @OnClick({R.id.act_firends_share_title_left, R.id.act_firends_share_title_right,
            R.id.act_friends_share_detail, R.id.act_friends_share_exchange, R.id.act_friends_share_withdrawals,
            R.id.act_friends_share_invite_code_copy, R.id.act_friends_share_submit, R.id.act_friends_share_ad_img})
    public void onClick(View view) {
        // The title-right icon and the banner share one case, both opening adUrl in WebActivity
        // with adTitle as its title.
        switch (view.getId()) {
            case R.id.act_firends_share_title_left:
                finish();
                break;
            case R.id.act_firends_share_title_right:
            case R.id.act_friends_share_ad_img:
                if (!StringUtil.isNull(adUrl)) {
                    Intent creditIntent = new Intent(this, WebActivity.class);
                    creditIntent.putExtra("loadUrl", adUrl);
                    creditIntent.putExtra("urlTitle", adTitle);
                    jump(creditIntent, false);
                }
                break;
            case R.id.act_friends_share_detail:
                Intent intent = new Intent(this, CommissionDetailActivity.class);
                // The amount passed on is the shown text, which getInviteDataSuccess sets from the
                // commission value.
                intent.putExtra("exchangeAmount", mAmount.getText().toString());
                jump(intent, false);
                break;
            case R.id.act_friends_share_exchange:
                Intent exchangeIntent = new Intent(this, ExchangeActivity.class);
                // The exchange and withdraw buttons open the same ExchangeActivity and differ only
                // in this extra, 910 here and 911 below.
                exchangeIntent.putExtra("exchangeFromeType", 910);
                exchangeIntent.putExtra("balance", balance);
                exchangeIntent.putExtra("account", account);
                jump(exchangeIntent, false);
                break;
            case R.id.act_friends_share_withdrawals:
                Intent withdrawIntent = new Intent(this, ExchangeActivity.class);
                withdrawIntent.putExtra("exchangeFromeType", 911);
                withdrawIntent.putExtra("balance", balance);
                withdrawIntent.putExtra("account", account);
                jump(withdrawIntent, false);
                break;
            case R.id.act_friends_share_invite_code_copy:
                // Copying is skipped when StringUtil.isNull rejects the shown code, for example
                // before invite data has set it.
                if (!StringUtil.isNull(mInviteCode.getText().toString())) {
                    StringUtil.copy(this, mInviteCode.getText().toString());
                    ToastUtil.showShort("复制成功");
                }
                break;
            case R.id.act_friends_share_submit:
                // The dialog is made once and reused, with this activity as its listener, so its
                // buttons arrive in onClick(int).
                if (mFriendShareDialog == null) {
                    mFriendShareDialog = new FriendShareDialog();
                    mFriendShareDialog.setDialogOnClickListener(this);
                }
                mFriendShareDialog.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here closes the dialog whenever another screen, such as a share target, comes
        // to the front.
        if (mFriendShareDialog != null) {
            mFriendShareDialog.dismiss();
        }
    }

    @Override
    public void onClick(int buttonId) {
        // 811 and 812 differ only in the second argument to shareToWechat, 0 or 1; an unknown id
        // does nothing.
        switch (buttonId) {
            case 811: // 微信好友
                ShareUtil.shareToWechat(this, 0, mShareBean);
                break;
            case 812: // 微信朋友圈
                ShareUtil.shareToWechat(this, 1, mShareBean);
                break;
            case 813: // 微博
                ShareUtil.shareToWeibo(this, mShareBean);
                break;
            case 810: // QQ
                if (mIUiListener == null) {
                    mIUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {//分享完成回调
                            // A completed QQ share closes the dialog and reports channel 1, the QQ
                            // counterpart of the 4 sent after Weibo.
                            if (mFriendShareDialog != null) {
                                mFriendShareDialog.dismiss();
                            }
                            mPresenter.getShareSuccessData(1);
                            ToastUtil.showShort("分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {//错误回调
                            ToastUtil.showShort("分享出错");
                        }

                        @Override
                        public void onCancel() {//分享取消回调
                            ToastUtil.showShort("分享取消");
                        }
                    };
                }
                ShareUtil.shareToQQ(this, mIUiListener, mShareBean);
                break;
        }
    }

    @Override
    public void getInviteDataSuccess(InviteBean inviteBean) {
        // Each load replaces all texts and builds a new adapter over the note list, so the screen
        // shows only the latest response.
        mInvite.setText("您已成功邀请" + inviteBean.getData().getInvitenum() + "人");
        mAmount.setText(String.valueOf(inviteBean.getData().getCommision()));
        // balance keeps the raw commission value for ExchangeActivity, while mAmount shows its
        // text form.
        balance = inviteBean.getData().getCommision();
        account = inviteBean.getData().getTel();
        mInviteCode.setText(inviteBean.getData().getInvitecode());
        adUrl = inviteBean.getData().getUrl();
        adTitle = inviteBean.getData().getDesc();
        CommonAdapter commonAdapter = new CommonAdapter<InviteBean.DataBean.NoteBean>(this, R.layout.act_friends_share_item,
                inviteBean.getData().getNote()) {
            @Override
            protected void convert(ViewHolder holder, InviteBean.DataBean.NoteBean item, int position) {
                holder.setText(R.id.act_friends_share_item_text, item.getLine());
            }
        };
        mInfoRecyclerView.setAdapter(commonAdapter);
        ImageLoader.load(this, inviteBean.getData().getBanner(), mAdImg);
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getInviteDataFail(String msg) {
        // Failure closes the loading dialog too and leaves the earlier texts and fields as they
        // were.
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @Override
    public void getShareSuccessDataSuccess(BaseRequestBean baseRequestBean) {
        LogUtil.i("分享成功回调");
    }

    @Override
    public void getShareSuccessDataFail(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
