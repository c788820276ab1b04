/*
 * Connects the user screen fragment's fields to views found in its layout, and sends taps on ten
 * of those views to the fragment's single onClick(View) method. bind looks up each id in source,
 * casts the view to the field's type and stores it on target, attaching a debounced listener where
 * a click handler is declared. unbind later clears the same nineteen fields. bind must run before
 * the fragment reads any field, and unbind runs once its view is torn down.
 */
package com.garvonix.qlbuy.func.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

/**
 * The fragment's fields are written directly through target, so every bound field in UserFragment
 * must stay non-private.
 */
public class UserFragment$$ViewBinder<T extends com.garvonix.qlbuy.func.user.UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view, and finder resolves every id against it. A missing id makes
   * findRequiredView fail with the quoted description in its message, and castView likewise names
   * the field when the view has the wrong type, so the layout ids and the field types must agree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; each listener below is attached to the view it
    // holds at that moment, before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.frg_user_nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.frg_user_nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.frg_user_center, "field 'mUserCenter' and method 'onClick'");
    target.mUserCenter = finder.castView(view, R.id.frg_user_center, "field 'mUserCenter'");
    // The debouncing listener ignores a repeat tap that arrives before its re-enable step runs on
    // the main thread, then passes the tapped view to onClick, which chooses the action by the
    // view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.frg_user_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.frg_user_credit, "field 'mCredit'");
    target.mCredit = finder.castView(view, R.id.frg_user_credit, "field 'mCredit'");
    view = finder.findRequiredView(source, R.id.frg_user_gold, "field 'mGold'");
    target.mGold = finder.castView(view, R.id.frg_user_gold, "field 'mGold'");
    view = finder.findRequiredView(source, R.id.frg_user_to_recharge, "field 'mToRecharge' and method 'onClick'");
    target.mToRecharge = finder.castView(view, R.id.frg_user_to_recharge, "field 'mToRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Fields with no click handler, such as the grid, header image and scroll view, are only
    // looked up and cast.
    view = finder.findRequiredView(source, R.id.frg_user_grid_layout, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.frg_user_grid_layout, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.frg_user_head_layout, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.frg_user_head_layout, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.frg_user_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.frg_user_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.frg_user_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = finder.castView(view, R.id.frg_user_title_left, "field 'mTitleLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = finder.castView(view, R.id.frg_user_title_right, "field 'mTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.frg_user_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.frg_user_order_list, "field 'mFrgUserOrderList' and method 'onClick'");
    target.mFrgUserOrderList = finder.castView(view, R.id.frg_user_order_list, "field 'mFrgUserOrderList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_lucky_record, "field 'mFrgUserLuckyRecord' and method 'onClick'");
    target.mFrgUserLuckyRecord = finder.castView(view, R.id.frg_user_lucky_record, "field 'mFrgUserLuckyRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_address_list, "field 'mFrgUserAddressList' and method 'onClick'");
    target.mFrgUserAddressList = finder.castView(view, R.id.frg_user_address_list, "field 'mFrgUserAddressList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_recharge_record, "field 'mFrgUserRechargeRecord' and method 'onClick'");
    target.mFrgUserRechargeRecord = finder.castView(view, R.id.frg_user_recharge_record, "field 'mFrgUserRechargeRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_user_unboxing_record, "field 'mFrgUserUnboxingRecord' and method 'onClick'");
    target.mFrgUserUnboxingRecord = finder.castView(view, R.id.frg_user_unboxing_record, "field 'mFrgUserUnboxingRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The red dot field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.frg_user_show_message_red_point, "field 'mFrgUserShowMessageRedPoint'");
    target.mFrgUserShowMessageRedPoint = view;
    view = finder.findRequiredView(source, R.id.frg_user_show_message, "field 'mFrgUserShowMessage' and method 'onClick'");
    target.mFrgUserShowMessage = finder.castView(view, R.id.frg_user_show_message, "field 'mFrgUserShowMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView leads here. Clearing every field drops the
   * fragment's references to the old view tree, and the fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mNickName = null;
    target.mUserCenter = null;
    target.mAvatar = null;
    target.mCredit = null;
    target.mGold = null;
    target.mToRecharge = null;
    target.mGridView = null;
    target.mHeadLayout = null;
    target.mScrollView = null;
    target.mTitleLeft = null;
    target.mTitleRight = null;
    target.mTitleLayout = null;
    target.mFrgUserOrderList = null;
    target.mFrgUserLuckyRecord = null;
    target.mFrgUserAddressList = null;
    target.mFrgUserRechargeRecord = null;
    target.mFrgUserUnboxingRecord = null;
    target.mFrgUserShowMessageRedPoint = null;
    target.mFrgUserShowMessage = null;
  }
}
