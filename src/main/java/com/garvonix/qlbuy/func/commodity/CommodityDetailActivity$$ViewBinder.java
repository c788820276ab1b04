/*
 * Wires CommodityDetailActivity's view fields and its click handling to the inflated layout
 * through ButterKnife. bind finds each required view by id in source, casts it to the field's
 * declared type and stores it on target. For eleven of these views it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick, so one method handles every tap and
 * tells them apart by view id. unbind sets each field that bind assigned back to null. bind must
 * run after the layout exists, and unbind before the target is discarded.
 */
package com.garvonix.qlbuy.func.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

/**
 * The binder is generic over T, so it serves CommodityDetailActivity and any subclass of it. It
 * writes the activity's fields directly, so those fields must stay non-private and in this
 * package.
 */
public class CommodityDetailActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.commodity.CommodityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where the views come from, and source is the object searched. findRequiredView
   * fails with an exception when an id is absent, and the quoted description names the field in
   * the error. A layout that lacks any of these ids therefore fails here, at bind time, instead of
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call replaces view.
    View view;
    view = finder.findRequiredView(source, R.id.act_commodity_detail_title_bar, "field 'mTitleBar'");
    // castView checks the found view against the field's type and fails with the same description
    // when the layout declares a different widget class.
    target.mTitleBar = finder.castView(view, R.id.act_commodity_detail_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.act_commodity_detail_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.act_commodity_detail_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.act_commodity_detail_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_head_img, "field 'mOpenedHeadImg'");
    target.mOpenedHeadImg = finder.castView(view, R.id.act_commodity_detail_opened_head_img, "field 'mOpenedHeadImg'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_user_name, "field 'mOpenedUserName'");
    target.mOpenedUserName = finder.castView(view, R.id.act_commodity_detail_opened_user_name, "field 'mOpenedUserName'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_the_times, "field 'mOpenedTheTimes'");
    target.mOpenedTheTimes = finder.castView(view, R.id.act_commodity_detail_opened_the_times, "field 'mOpenedTheTimes'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_the_date, "field 'mOpenedTheDate'");
    target.mOpenedTheDate = finder.castView(view, R.id.act_commodity_detail_opened_the_date, "field 'mOpenedTheDate'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_lucky_num, "field 'mOpenedLuckyNum'");
    target.mOpenedLuckyNum = finder.castView(view, R.id.act_commodity_detail_opened_lucky_num, "field 'mOpenedLuckyNum'");
    // The description names both the field and onClick because this view backs a field and a click
    // handler, and a missing id breaks both.
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_count_detail, "field 'mOpenedCountDetail' and method 'onClick'");
    target.mOpenedCountDetail = finder.castView(view, R.id.act_commodity_detail_opened_count_detail, "field 'mOpenedCountDetail'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled. The
    // block is shared by every such listener, so a quick double tap on any two of these views runs
    // only one handler. doClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is the final parameter captured here, so every tap reaches the same activity
        // instance that bind received, and onClick switches on the id of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_opened_layout, "field 'mOpenedLayout'");
    target.mOpenedLayout = finder.castView(view, R.id.act_commodity_detail_opened_layout, "field 'mOpenedLayout'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_waiting_open_date, "field 'mWaitingOpenDate'");
    target.mWaitingOpenDate = finder.castView(view, R.id.act_commodity_detail_waiting_open_date, "field 'mWaitingOpenDate'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_waiting_open_count_detail, "field 'mWaitingOpenCountDetail' and method 'onClick'");
    target.mWaitingOpenCountDetail = finder.castView(view, R.id.act_commodity_detail_waiting_open_count_detail, "field 'mWaitingOpenCountDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_waiting_open_layout, "field 'mWaitingOpenLayout'");
    target.mWaitingOpenLayout = finder.castView(view, R.id.act_commodity_detail_waiting_open_layout, "field 'mWaitingOpenLayout'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.act_commodity_detail_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_need_num, "field 'mNeedNum'");
    target.mNeedNum = finder.castView(view, R.id.act_commodity_detail_need_num, "field 'mNeedNum'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_remain_num, "field 'mRemainNum'");
    target.mRemainNum = finder.castView(view, R.id.act_commodity_detail_remain_num, "field 'mRemainNum'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_selling_layout, "field 'mSellingLayout'");
    target.mSellingLayout = finder.castView(view, R.id.act_commodity_detail_selling_layout, "field 'mSellingLayout'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_join_count, "field 'mJoinCount'");
    target.mJoinCount = finder.castView(view, R.id.act_commodity_detail_join_count, "field 'mJoinCount'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_join_luncky_num, "field 'mJoinLunckyNum'");
    target.mJoinLunckyNum = finder.castView(view, R.id.act_commodity_detail_join_luncky_num, "field 'mJoinLunckyNum'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_join_show_more, "field 'mJoinShowMore' and method 'onClick'");
    target.mJoinShowMore = finder.castView(view, R.id.act_commodity_detail_join_show_more, "field 'mJoinShowMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_joined_layout, "field 'mJoinedLayout'");
    target.mJoinedLayout = finder.castView(view, R.id.act_commodity_detail_joined_layout, "field 'mJoinedLayout'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_not_join, "field 'mNotJoin'");
    target.mNotJoin = finder.castView(view, R.id.act_commodity_detail_not_join, "field 'mNotJoin'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_all_join_record, "field 'mAllJoinRecord' and method 'onClick'");
    target.mAllJoinRecord = finder.castView(view, R.id.act_commodity_detail_all_join_record, "field 'mAllJoinRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_commodity_info, "field 'mCommodityInfo' and method 'onClick'");
    target.mCommodityInfo = finder.castView(view, R.id.act_commodity_detail_commodity_info, "field 'mCommodityInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_winning_record, "field 'mWinningRecord' and method 'onClick'");
    target.mWinningRecord = finder.castView(view, R.id.act_commodity_detail_winning_record, "field 'mWinningRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_unboxing_record, "field 'mUnboxingRecord' and method 'onClick'");
    target.mUnboxingRecord = finder.castView(view, R.id.act_commodity_detail_unboxing_record, "field 'mUnboxingRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_join, "field 'mJoin' and method 'onClick'");
    target.mJoin = finder.castView(view, R.id.act_commodity_detail_join, "field 'mJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_go_next, "field 'mGoNext' and method 'onClick'");
    target.mGoNext = finder.castView(view, R.id.act_commodity_detail_go_next, "field 'mGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_commodity_detail_next_join, "field 'mNextJoin'");
    target.mNextJoin = finder.castView(view, R.id.act_commodity_detail_next_join, "field 'mNextJoin'");
    view = finder.findRequiredView(source, R.id.act_commodity_detail_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.act_commodity_detail_layout, "field 'mLayout'");
    // These ids lack the act_commodity_detail prefix but are required in the same way, so the
    // activity's layout must contain them too or binding fails.
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    target.mEmptyViewTitle = finder.castView(view, R.id.include_normal_list_empty_view_title, "field 'mEmptyViewTitle'");
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit' and method 'onClick'");
    target.mEmptyViewSubmit = finder.castView(view, R.id.include_normal_list_empty_view_submit, "field 'mEmptyViewSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.include_normal_list_empty_layout, "field 'mEmptyLayout'");
    // This view is bound last, after the empty-state views, but it gets the same forwarding
    // listener as the others, and its id must also appear in the @OnClick list on onClick.
    view = finder.findRequiredView(source, R.id.act_commodity_detail_winning_analysis, "field 'mWinningAnalysis' and method 'onClick'");
    target.mWinningAnalysis = finder.castView(view, R.id.act_commodity_detail_winning_analysis, "field 'mWinningAnalysis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views. Any callback
   * that reads one of these fields after unbind will see null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mBanner = null;
    target.mStatus = null;
    target.mTitle = null;
    target.mOpenedHeadImg = null;
    target.mOpenedUserName = null;
    target.mOpenedTheTimes = null;
    target.mOpenedTheDate = null;
    target.mOpenedLuckyNum = null;
    target.mOpenedCountDetail = null;
    target.mOpenedLayout = null;
    target.mWaitingOpenDate = null;
    target.mWaitingOpenCountDetail = null;
    target.mWaitingOpenLayout = null;
    target.mProgressBar = null;
    target.mNeedNum = null;
    target.mRemainNum = null;
    target.mSellingLayout = null;
    target.mJoinCount = null;
    target.mJoinLunckyNum = null;
    target.mJoinShowMore = null;
    target.mJoinedLayout = null;
    target.mNotJoin = null;
    target.mAllJoinRecord = null;
    target.mCommodityInfo = null;
    target.mWinningRecord = null;
    target.mUnboxingRecord = null;
    target.mJoin = null;
    target.mGoNext = null;
    target.mNextJoin = null;
    target.mLayout = null;
    target.mEmptyViewTitle = null;
    target.mEmptyViewSubmit = null;
    target.mEmptyLayout = null;
    target.mWinningAnalysis = null;
  }
}
