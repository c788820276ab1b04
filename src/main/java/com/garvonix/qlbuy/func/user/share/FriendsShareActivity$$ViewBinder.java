/*
 * Binds the share activity's layout to its fields: for each of thirteen view ids it looks the view
 * up, casts it to the field's type and stores it on the target. For eight of them it also installs
 * a click listener that forwards to the target's single onClick(View), which switches on the id.
 * unbind clears the same thirteen fields; it leaves the listeners on the views.
 */
package com.garvonix.qlbuy.func.user.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

public class FriendsShareActivity$$ViewBinder<T extends FriendsShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the hierarchy to search and finder handles the lookup; the local view is reused, so
   * each listener belongs to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field from this text, so a missing
    // view fails at bind time rather than as a later null pointer.
    view = finder.findRequiredView(source, R.id.act_friends_share_invite, "field 'mInvite'");
    target.mInvite = finder.castView(view, R.id.act_friends_share_invite, "field 'mInvite'");
    // The text names both the field and onClick because this view feeds both; its listener is
    // attached right after the cast.
    view = finder.findRequiredView(source, R.id.act_friends_share_detail, "field 'mDetail' and method 'onClick'");
    target.mDetail = finder.castView(view, R.id.act_friends_share_detail, "field 'mDetail'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_friends_share_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.act_friends_share_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.act_friends_share_amount_info, "field 'mAmountInfo'");
    target.mAmountInfo = finder.castView(view, R.id.act_friends_share_amount_info, "field 'mAmountInfo'");
    view = finder.findRequiredView(source, R.id.act_friends_share_exchange, "field 'mExchange' and method 'onClick'");
    target.mExchange = finder.castView(view, R.id.act_friends_share_exchange, "field 'mExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_friends_share_withdrawals, "field 'mWithdrawals' and method 'onClick'");
    target.mWithdrawals = finder.castView(view, R.id.act_friends_share_withdrawals, "field 'mWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_friends_share_invite_code, "field 'mInviteCode'");
    target.mInviteCode = finder.castView(view, R.id.act_friends_share_invite_code, "field 'mInviteCode'");
    view = finder.findRequiredView(source, R.id.act_friends_share_invite_code_copy, "field 'mInviteCodeCopy' and method 'onClick'");
    target.mInviteCodeCopy = finder.castView(view, R.id.act_friends_share_invite_code_copy, "field 'mInviteCodeCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_friends_share_submit, "field 'mShareSubmit' and method 'onClick'");
    target.mShareSubmit = finder.castView(view, R.id.act_friends_share_submit, "field 'mShareSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_friends_share_ad_img, "field 'mAdImg' and method 'onClick'");
    target.mAdImg = finder.castView(view, R.id.act_friends_share_ad_img, "field 'mAdImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view gets no listener; its rows come from the adapter set when invite data
    // arrives.
    view = finder.findRequiredView(source, R.id.act_friends_share_info_recycler_view, "field 'mInfoRecyclerView'");
    target.mInfoRecyclerView = finder.castView(view, R.id.act_friends_share_info_recycler_view, "field 'mInfoRecyclerView'");
    // The title bar ids are spelled act_firends_share and must match the layout and the activity's
    // @Bind and @OnClick ids.
    view = finder.findRequiredView(source, R.id.act_firends_share_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = finder.castView(view, R.id.act_firends_share_title_left, "field 'mTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_firends_share_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = finder.castView(view, R.id.act_firends_share_title_right, "field 'mTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind those fields are null, so any code still running on the activity must not touch
   * them.
   */
  @Override public void unbind(T target) {
    target.mInvite = null;
    target.mDetail = null;
    target.mAmount = null;
    target.mAmountInfo = null;
    target.mExchange = null;
    target.mWithdrawals = null;
    target.mInviteCode = null;
    target.mInviteCodeCopy = null;
    target.mShareSubmit = null;
    target.mAdImg = null;
    target.mInfoRecyclerView = null;
    target.mTitleLeft = null;
    target.mTitleRight = null;
  }
}
