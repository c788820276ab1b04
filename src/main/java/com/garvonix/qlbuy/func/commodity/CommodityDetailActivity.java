/*
 * Shows one commodity's detail screen and routes the user's actions from it. initData reads the id
 * and entry mode from the intent, asks the presenter for plain details or for a buyMore lookup,
 * and shows a progress dialog. The presenter answers through the IView callbacks:
 * getCommodityDetailSuccess fills the banner, switches between the selling, waiting and opened
 * panels by status, and caches ids, URLs and prices that onClick reads later. In the waiting state
 * a CountDownTimer runs until the draw and then requests the winner, whose answer repaints the
 * opened panel. Buying goes from the popup to the red-packet count and then to PayActivity;
 * failures show an empty panel with a retry button.
 */
package com.garvonix.qlbuy.func.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.func.pay.PayActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.SystemUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.CommodityDetailBuyPopupWindow;
import com.garvonix.qlbuy.widget.ShowAllRecordDialog;
import com.garvonix.qlbuy.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class CommodityDetailActivity extends BaseActivity<CommodityDetailPresenter> implements CommodityDetailContract.IView {

    @Bind(R.id.act_commodity_detail_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_commodity_detail_banner)
    BGABanner mBanner;
    @Bind(R.id.act_commodity_detail_status)
    TextView mStatus;
    @Bind(R.id.act_commodity_detail_title)
    TextView mTitle;
    @Bind(R.id.act_commodity_detail_opened_head_img)
    ImageView mOpenedHeadImg;
    @Bind(R.id.act_commodity_detail_opened_user_name)
    TextView mOpenedUserName;
    @Bind(R.id.act_commodity_detail_opened_the_times)
    TextView mOpenedTheTimes;
    @Bind(R.id.act_commodity_detail_opened_the_date)
    TextView mOpenedTheDate;
    @Bind(R.id.act_commodity_detail_opened_lucky_num)
    TextView mOpenedLuckyNum;
    @Bind(R.id.act_commodity_detail_opened_count_detail)
    TextView mOpenedCountDetail;
    @Bind(R.id.act_commodity_detail_opened_layout)
    LinearLayout mOpenedLayout;
    @Bind(R.id.act_commodity_detail_waiting_open_date)
    TextView mWaitingOpenDate;
    @Bind(R.id.act_commodity_detail_waiting_open_count_detail)
    TextView mWaitingOpenCountDetail;
    @Bind(R.id.act_commodity_detail_waiting_open_layout)
    LinearLayout mWaitingOpenLayout;
    @Bind(R.id.act_commodity_detail_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.act_commodity_detail_need_num)
    TextView mNeedNum;
    @Bind(R.id.act_commodity_detail_remain_num)
    TextView mRemainNum;
    @Bind(R.id.act_commodity_detail_selling_layout)
    LinearLayout mSellingLayout;
    @Bind(R.id.act_commodity_detail_join_count)
    TextView mJoinCount;
    @Bind(R.id.act_commodity_detail_join_luncky_num)
    TextView mJoinLunckyNum;
    @Bind(R.id.act_commodity_detail_join_show_more)
    TextView mJoinShowMore;
    @Bind(R.id.act_commodity_detail_joined_layout)
    RelativeLayout mJoinedLayout;
    @Bind(R.id.act_commodity_detail_not_join)
    TextView mNotJoin;
    @Bind(R.id.act_commodity_detail_all_join_record)
    TextView mAllJoinRecord;
    @Bind(R.id.act_commodity_detail_commodity_info)
    TextView mCommodityInfo;
    @Bind(R.id.act_commodity_detail_winning_record)
    TextView mWinningRecord;
    @Bind(R.id.act_commodity_detail_unboxing_record)
    TextView mUnboxingRecord;
    @Bind(R.id.act_commodity_detail_join)
    Button mJoin;
    @Bind(R.id.act_commodity_detail_go_next)
    Button mGoNext;
    @Bind(R.id.act_commodity_detail_next_join)
    LinearLayout mNextJoin;
    @Bind(R.id.act_commodity_detail_layout)
    ScrollView mLayout;
    @Bind(R.id.include_normal_list_empty_view_title)
    TextView mEmptyViewTitle;
    @Bind(R.id.include_normal_list_empty_view_submit)
    Button mEmptyViewSubmit;
    @Bind(R.id.include_normal_list_empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.act_commodity_detail_winning_analysis)
    TextView mWinningAnalysis;

    // 进入来源：6、7 通过 buyMore 获取详情，其他值直接获取详情
    private int commodityFrom;
    /**
     * Created only when the status means waiting for the draw. onDestroy cancels it so that
     * onFinish cannot call the presenter after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the full list of the user's own lucky numbers, and stays null until a detail with own
     * participation arrives. The joined panel prints at most the first ten, while the show-more
     * dialog receives the whole list.
     */
    private List<String> mLuckyNumDatas;
    // 商品Id，获取详情后更新为 gpid
    private int commodityId;
    // 商品的 gid
    private int commodityTimeId;
    /**
     * Set from the detail response: the calculation page URL, the intro page URL, and the title
     * plus a suffix that is passed to the winning-record screen.
     */
    private String detailUrl, infoUrl, openingInfo;
    /**
     * Cached from the detail response. unitPrice times buyCount is the amount sent to the
     * red-packet query, and nextCommodityId is the id the go-next button opens.
     */
    private int status, nextCommodityId, unitPrice, restCount, totalCount, buyCount, commodityNextId;
    private String title;
    /**
     * Built on the first join tap and then reused, so its commodity id, price and counts are the
     * values that were loaded when it was first created.
     */
    private CommodityDetailBuyPopupWindow mCommodityDetailBuyPopupWindow;

    @Override
    protected int getContentView() {
        return R.layout.act_commodity_detail;
    }

    @Override
    protected void initView() {
        // 设置Banner宽高等比
        mBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.getScreenWidth(this)));
        mBanner.setIsNeedShowIndicatorOnOnlyOnePage(true);

        // Only the back action does anything, and it finishes the activity; the right and left
        // callbacks are empty.
        mTitleBar.setShowBackTitleClickCallback("商品详情", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onLeftClick() {
            }
        });

        // initData calls mPresenter, so it depends on initView having run first.
        mPresenter = new CommodityDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Missing extras default to 0. With neither 6 nor 7 as commodityFrom, that leads to a
        // plain detail request for id 0.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        commodityNextId = getIntent().getIntExtra("commodityNextId", 0);
        commodityFrom = getIntent().getIntExtra("commodityFrom", 0);
        // The go-next button below starts a new instance with commodityFrom 7 and the next id in
        // commodityId, which lands in buyMore(0, commodityId).
        if (commodityFrom == 6 || commodityFrom == 7) {
            // 续选购买
            if (commodityFrom == 7) {
                mPresenter.buyMore(0, commodityId);
            } else if (commodityFrom == 6) {
                mPresenter.buyMore(commodityId, commodityNextId);
            }
        } else {
            // 正常进入
            mPresenter.getCommodityDetail(commodityId);
        }
        // The dialog is dismissed by getCommodityDetailSuccess, getCommodityDetailFail or
        // networkError.
        ProgressDialogUtil.show(this);
    }

    @Override
    public void getCommodityDetailSuccess(CommodityDetailBean commodityDetailBean) {
        // commodityId is replaced by the response's gpid, so the join-record screen, buying, retry
        // and the winner lookup all use this id instead of the one from the intent. gid goes to
        // commodityTimeId, which the winning, unboxing and analysis screens use.
        commodityId = commodityDetailBean.getData().getGpid();
        commodityTimeId = commodityDetailBean.getData().getGid();
        detailUrl = commodityDetailBean.getData().getCalculationDetails();
        infoUrl = commodityDetailBean.getData().getImgurl();
        unitPrice = commodityDetailBean.getData().getEachprice();
        restCount = commodityDetailBean.getData().getRemaintimes();
        totalCount = commodityDetailBean.getData().getTotaltimes();
        title = commodityDetailBean.getData().getGtitle();
        // Showing the content and hiding the empty panel undoes an earlier failure when a retry
        // succeeds.
        mLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        CommodityDetailBean.DataBean dataBean = commodityDetailBean.getData();
        openingInfo = dataBean.getGtitle() + " 正在开奖";
        nextCommodityId = dataBean.getNext_gpid();
        // The banner takes the image list as data with null as the second argument. The adapter
        // then loads each image URL into its ImageView as the pages are filled.
        mBanner.setData(dataBean.getGimgs(), null);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                ImageLoader.load(banner.getContext(), model, itemView);
            }
        });
        status = dataBean.getStatus();
        // A status other than the four cases below leaves the panels and buttons as the layout
        // defined them.
        switch (status) {
            case 0:
                // 0未开售
                ToastUtil.showShort("未开售");
                break;
            case 2:
                // 2正在售卖中
                mSellingLayout.setVisibility(View.VISIBLE);
                mWaitingOpenLayout.setVisibility(View.GONE);
                mOpenedLayout.setVisibility(View.GONE);
                mNeedNum.setText("总需：" + dataBean.getTotaltimes() + "次");
                mRemainNum.setText("剩余：" + dataBean.getRemaintimes() + "次");
                // getPercent is passed straight through as the progress value, so it has to fit
                // the progress bar's range.
                mProgressBar.setProgress(dataBean.getPercent());
                mStatus.setText("进行中");
                mJoin.setVisibility(View.VISIBLE);
                mNextJoin.setVisibility(View.GONE);
                break;
            case 4:
                // 4等待开奖中
                mSellingLayout.setVisibility(View.GONE);
                mWaitingOpenLayout.setVisibility(View.VISIBLE);
                mOpenedLayout.setVisibility(View.GONE);
                mStatus.setText("进行中");
                mJoin.setVisibility(View.GONE);
                mNextJoin.setVisibility(View.VISIBLE);
                // getKai_time is treated as seconds and turned into milliseconds. The timer ticks
                // every 10 ms so that the hundredths digit keeps changing.
                mCountDownTimer = new CountDownTimer(dataBean.getKai_time() * 1000, 10) {
                    @Override
                    public void onTick(long timings) {
                        // Worked example: timings 83456 gives minute 1, second (83456 - 60000) /
                        // 1000 = 23 and milliSecond 23456 - 23000 = 456. The text becomes "01 : 23
                        // : 45", because 456 loses its last digit. A milliSecond of 57 becomes
                        // "05", and one of 7 becomes "00".
                        long minute = timings / (1000 * 60);
                        long second = (timings - minute * (1000 * 60)) / 1000;
                        long milliSecond = (timings - minute * (1000 * 60)) - second * 1000;
                        String strMinute = minute < 10 ? ("0" + minute) : ("" + minute);
                        String strSecond = second < 10 ? ("0" + second) : ("" + second);
                        String strMilliSecond = milliSecond < 10 ? ("0" + milliSecond) : ("" + milliSecond);
                        // 只显示到10毫秒
                        if (milliSecond >= 100) {
                            strMilliSecond = strMilliSecond.substring(0, strMilliSecond.length() - 1);
                        } else {
                            strMilliSecond = "0" + milliSecond / 10;
                        }
                        mWaitingOpenDate.setText(strMinute + " : " + strSecond + " : " + strMilliSecond);
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the screen asks for the winner of gpid commodityId,
                        // and getWinningFindSuccess then switches to the opened panel.
                        mWaitingOpenDate.setText("正在计算中...");
                        mPresenter.getWinningFind(commodityId);
                    }
                };
                mCountDownTimer.start();
                break;
            case 5:
                // 5已开奖
                mSellingLayout.setVisibility(View.GONE);
                mWaitingOpenLayout.setVisibility(View.GONE);
                mOpenedLayout.setVisibility(View.VISIBLE);
                mStatus.setText("已揭晓");
                mJoin.setVisibility(View.GONE);
                mNextJoin.setVisibility(View.VISIBLE);
                // The winner fields are filled only when the response includes a winner; otherwise
                // the opened panel shows whatever the layout holds.
                if (dataBean.getWinner() != null) {
                    ImageLoader.loadCrop(this, dataBean.getWinner().getHeadpic(), mOpenedHeadImg);
                    mOpenedUserName.setText("幸运会员：" + dataBean.getWinner().getNickname());
                    mOpenedTheTimes.setText("本期参与次数：" + dataBean.getWinner().getJoinintimes());
                    mOpenedTheDate.setText("揭晓时间：" + dataBean.getOpened_at());
                    mOpenedLuckyNum.setText(dataBean.getWinner().getLuckyno());
                }
                break;
        }
        mTitle.setText(dataBean.getGtitle());
        // The joined panel appears only when the user's own info exists and its purchase count is
        // not zero.
        if (dataBean.getOwnInfo() != null && dataBean.getOwnInfo().getTimes() != 0) {
            mNotJoin.setVisibility(View.GONE);
            mJoinedLayout.setVisibility(View.VISIBLE);
            String joinStr1 = "您参与购买了";
            String joinStr2 = String.valueOf(dataBean.getOwnInfo().getTimes());
            String joinStr3 = "次";
            String joinStrAll = joinStr1 + joinStr2 + joinStr3;
            // For 3 purchases the text is 您参与购买了3次, and the styled range runs from 6 to 7,
            // covering only the count digits, with 11 and the red_deep color.
            mJoinCount.setText(StringUtil.setDifferentTextSizeColor(joinStrAll, joinStr1.length(), joinStr1.length() + joinStr2.length(), 11, true, getResources().getColor(R.color.red_deep)));
            String luckyStr1 = "趣乐码： ";
            StringBuilder luckySb = new StringBuilder();
            mLuckyNumDatas = dataBean.getOwnInfo().getLuckyno();
            // With 12 lucky numbers only the first 10 are printed, each followed by a space. The
            // rest can be reached through show-more.
            int dataSize = mLuckyNumDatas.size();
            if (mLuckyNumDatas.size() > 10) {
                dataSize = 10;
            }
            for (int x = 0; x < dataSize; x++) {
                luckySb.append(mLuckyNumDatas.get(x));
                luckySb.append(" ");
            }
            String luckyStr2 = luckySb.toString();
            String luckyStrAll = luckyStr1 + luckyStr2;
            // The styled range starts after the 5-character prefix, which is the four label
            // characters plus a space, and runs to the end of the text.
            mJoinLunckyNum.setText(StringUtil.setDifferentTextSizeColor(luckyStrAll, luckyStr1.length(), luckyStrAll.length(), 15, true, getResources().getColor(R.color.red_deep)));
        } else {
            mNotJoin.setVisibility(View.VISIBLE);
            mJoinedLayout.setVisibility(View.GONE);
        }
        // The dialog is dismissed only after the views are filled, so it stays up while the detail
        // is being applied.
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    public void getCommodityDetailFail(String msg) {
        // A failure swaps the content for the empty panel and relabels its button for retry;
        // tapping that button calls getCommodityDetail with the current commodityId.
        mEmptyViewTitle.setText(msg);
        mEmptyViewSubmit.setText("重试");
        mLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ProgressDialogUtil.dismiss(this);
        ToastUtil.showShort(msg);
    }

    @Override
    public void getWinningFindSuccess(WinningFindBean winningFindBean) {
        // Repaints the same panels as status 5, but from the winner lookup that runs after the
        // countdown ends.
        mSellingLayout.setVisibility(View.GONE);
        mWaitingOpenLayout.setVisibility(View.GONE);
        mOpenedLayout.setVisibility(View.VISIBLE);
        mStatus.setText("已开奖");
        mJoin.setVisibility(View.GONE);
        mNextJoin.setVisibility(View.VISIBLE);
        if (winningFindBean.getData() != null) {
            ImageLoader.loadCrop(this, winningFindBean.getData().getHeadpic(), mOpenedHeadImg);
            mOpenedUserName.setText("幸运者：" + winningFindBean.getData().getNickname());
            mOpenedTheTimes.setText("本期参与次数：" + winningFindBean.getData().getJoinintimes());
            mOpenedTheDate.setText("开奖时间：" + winningFindBean.getData().getOpened_at());
            mOpenedLuckyNum.setText(winningFindBean.getData().getLuckyno());
        }
    }

    /**
     * The countdown text keeps its calculating message after this, and the lookup is not retried.
     */
    @Override
    public void getWinningFindFail(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Unlike getCommodityDetailFail, this shows no toast, and the empty panel gets a fixed
     * network-error title.
     */
    @Override
    public void networkError() {
        ProgressDialogUtil.dismiss(this);
        mEmptyViewTitle.setText("网络出错了");
        mEmptyViewSubmit.setText("重试");
        mLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached after the popup's submit. The popup is closed before PayActivity starts, and the
     * amount, id, count and title given here are put into the intent together with the count taken
     * from the response.
     */
    @Override
    public void getRedPacketCountSuccess(RedPacketCountBean redPacketCountBean, int amount, int commodityId, int count, String title) {
        ProgressDialogUtil.dismiss(this);
        if (mCommodityDetailBuyPopupWindow != null) {
            mCommodityDetailBuyPopupWindow.dismiss();
        }
        Intent intent = new Intent(this, PayActivity.class);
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

    /**
     * One handler serves every debounced tap and dispatches by view id; a view that is missing
     * from this list gets no listener from the binder.
     */
    @OnClick({R.id.act_commodity_detail_opened_count_detail,
            R.id.act_commodity_detail_waiting_open_count_detail,
            R.id.act_commodity_detail_join_show_more,
            R.id.act_commodity_detail_all_join_record,
            R.id.act_commodity_detail_commodity_info,
            R.id.act_commodity_detail_winning_record,
            R.id.act_commodity_detail_unboxing_record,
            R.id.act_commodity_detail_join,
            R.id.act_commodity_detail_go_next,
            R.id.include_normal_list_empty_view_submit,
            R.id.act_commodity_detail_winning_analysis})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both count-detail views, in the opened and the waiting panel, open the same
            // calculation page at detailUrl.
            case R.id.act_commodity_detail_opened_count_detail:
            case R.id.act_commodity_detail_waiting_open_count_detail:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("urlTitle", "计算详情");
                intent.putExtra("webType", 701);
                intent.putExtra("loadUrl", detailUrl);
                jump(intent, false);
                break;
            case R.id.act_commodity_detail_join_show_more:
                // mLuckyNumDatas stays null until a detail with own participation loads, so the
                // tap does nothing before then. Otherwise the full list goes to the dialog under
                // the key indianaRecordList.
                if (mLuckyNumDatas != null) {
                    ShowAllRecordDialog showAllRecordDialog = new ShowAllRecordDialog();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("indianaRecordList", (ArrayList<String>) mLuckyNumDatas);
                    showAllRecordDialog.setArguments(bundle);
                    showAllRecordDialog.show(getSupportFragmentManager(), "commodityLuckyNum");
                }
                break;
            case R.id.act_commodity_detail_all_join_record:
                Intent intentJoin = new Intent(this, CommodityJoinRecordActivity.class);
                // The join-record screen receives the gpid held in commodityId, while the winning,
                // unboxing and analysis screens below receive the gid.
                intentJoin.putExtra("commodityId", commodityId);
                jump(intentJoin, false);
                break;
            case R.id.act_commodity_detail_commodity_info:
                Intent intentInfo = new Intent(this, WebActivity.class);
                intentInfo.putExtra("urlTitle", "商品介绍");
                intentInfo.putExtra("loadUrl", infoUrl);
                intentInfo.putExtra("webType", 701);
                jump(intentInfo, false);
                break;
            case R.id.act_commodity_detail_winning_record:
                Intent intentWinning = new Intent(this, CommodityWinningRecordActivity.class);
                intentWinning.putExtra("commodityId", commodityTimeId);
                intentWinning.putExtra("commodityWinningInfo", openingInfo);
                jump(intentWinning, false);
                break;
            case R.id.act_commodity_detail_unboxing_record:
                Intent intentUnboxing = new Intent(this, CommodityUnboxingActivity.class);
                intentUnboxing.putExtra("commodityId", commodityTimeId);
                jump(intentUnboxing, false);
                break;
            case R.id.act_commodity_detail_winning_analysis:
                // 跳转至APP内中奖分析页面
                Intent intentAnalysis = new Intent(this, WebActivity.class);
                intentAnalysis.putExtra("urlTitle", "中奖分析");
                // The analysis page address is built by appending commodityTimeId as the gid query
                // value.
                intentAnalysis.putExtra("loadUrl", "http://api.shop.example/h5/good/analys?gid=" + commodityTimeId);
                intentAnalysis.putExtra("webType", 701);
                jump(intentAnalysis, false);
                break;
            case R.id.act_commodity_detail_join:
                // A uid above 0 counts as signed in; otherwise the sign-in screen opens and
                // nothing is bought.
                if (App.getInstance().getAppBean().getUid() > 0) {
                    // 已登录弹出购买窗口
                    if (mCommodityDetailBuyPopupWindow == null) {
                        mCommodityDetailBuyPopupWindow = new CommodityDetailBuyPopupWindow(this, commodityId, unitPrice, restCount, totalCount, title, new CommodityDetailBuyPopupWindow.CommodityDetailBuySubmitListener() {
                            @Override
                            public void onSubmit(int buyNum) {
                                ProgressDialogUtil.show(CommodityDetailActivity.this);
                                buyCount = buyNum;
                                // With unitPrice 2 and buyNum 5, the amount sent is 10. The dialog
                                // shown here is dismissed in either red-packet callback.
                                mPresenter.getRedPacketCount(unitPrice * buyCount, commodityId, buyCount, title);
                            }
                        });
                    }
                    mCommodityDetailBuyPopupWindow.showAtBootom(mJoin);
                } else {
                    // 未登录跳转到登录页
                    jump(new Intent(this, SignInActivity.class), false);
                }
                break;
            case R.id.act_commodity_detail_go_next:
                // Opens a fresh instance of this screen with commodityFrom 7, so its initData
                // calls buyMore(0, nextCommodityId).
                if (App.getInstance().getAppBean().getUid() > 0) {
                    Intent intentNext = new Intent(this, CommodityDetailActivity.class);
                    intentNext.putExtra("commodityId", nextCommodityId);
                    intentNext.putExtra("commodityNextId", 0);
                    intentNext.putExtra("commodityFrom", 7);
                    jump(intentNext, false);
                } else {
                    jump(new Intent(this, SignInActivity.class), false);
                }
                break;
            case R.id.include_normal_list_empty_view_submit:
                // Retry always issues the plain detail request, even when the screen was entered
                // through buyMore.
                mPresenter.getCommodityDetail(commodityId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending ticks and onFinish, which would otherwise update views and
        // call the presenter after destruction. The popup is dismissed so that its window is not
        // left showing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mCommodityDetailBuyPopupWindow != null) {
            mCommodityDetailBuyPopupWindow.dismiss();
        }
        super.onDestroy();
    }
}
