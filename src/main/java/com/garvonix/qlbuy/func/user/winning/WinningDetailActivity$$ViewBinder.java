/*
 * Wires WinningDetailActivity's view fields to the views in its inflated layout, and routes clicks
 * on three submit views to its onClick method. bind finds each view by resource ID through the
 * Finder, casts it to the field's declared type, and assigns it on the target. unbind nulls the
 * same thirty fields. bind must run after the layout is in place, because every lookup is
 * required. unbind undoes only the field assignments.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;

/**
 * The type parameter T lets this binder serve WinningDetailActivity and its subclasses. It reaches
 * the fields directly through target, so every bound field must stay non-private and visible from
 * this package.
 */
public class WinningDetailActivity$$ViewBinder<T extends WinningDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is only passed through to the Finder. Every lookup uses findRequiredView, so a layout
   * missing any of these IDs makes bind throw instead of leaving a field null. The quoted
   * description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each findRequiredView it holds the raw View that
    // the next castView narrows, and for the three submit views it is also the view that gets the
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.act_winning_detail_title_bar, "field 'mTitleBar'");
    // castView narrows the found View to the field's declared type. If the view at this ID is of
    // an incompatible class, binding fails here with the same field description, not later when
    // the field is used.
    target.mTitleBar = finder.castView(view, R.id.act_winning_detail_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.act_winning_detail_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_1_point, "field 'mStatus1Point'");
    target.mStatus1Point = finder.castView(view, R.id.act_winning_detail_item_status_1_point, "field 'mStatus1Point'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_1_date, "field 'mStatus1Date'");
    target.mStatus1Date = finder.castView(view, R.id.act_winning_detail_item_status_1_date, "field 'mStatus1Date'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_2_point, "field 'mStatus2Point'");
    target.mStatus2Point = finder.castView(view, R.id.act_winning_detail_item_status_2_point, "field 'mStatus2Point'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_2_date, "field 'mStatus2Date'");
    target.mStatus2Date = finder.castView(view, R.id.act_winning_detail_item_status_2_date, "field 'mStatus2Date'");
    // The description names both the field and onClick because this one view serves both bindings.
    // A missing view is reported against both.
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_2_submit, "field 'mStatus2Submit' and method 'onClick'");
    target.mStatus2Submit = finder.castView(view, R.id.act_winning_detail_item_status_2_submit, "field 'mStatus2Submit'");
    // The listener goes on the raw View, not the cast field; both refer to the same object.
    // DebouncingOnClickListener drops further clicks until the main thread posts a re-enable, so a
    // rapid double tap on a submit view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view through so the activity's onClick can branch on its ID. All
        // three submit listeners call this same method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_3_point, "field 'mStatus3Point'");
    target.mStatus3Point = finder.castView(view, R.id.act_winning_detail_item_status_3_point, "field 'mStatus3Point'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_3_date, "field 'mStatus3Date'");
    target.mStatus3Date = finder.castView(view, R.id.act_winning_detail_item_status_3_date, "field 'mStatus3Date'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_4_point, "field 'mStatus4Point'");
    target.mStatus4Point = finder.castView(view, R.id.act_winning_detail_item_status_4_point, "field 'mStatus4Point'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_4_date, "field 'mStatus4Date'");
    target.mStatus4Date = finder.castView(view, R.id.act_winning_detail_item_status_4_date, "field 'mStatus4Date'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_4_submit, "field 'mStatus4Submit' and method 'onClick'");
    target.mStatus4Submit = finder.castView(view, R.id.act_winning_detail_item_status_4_submit, "field 'mStatus4Submit'");
    // Same pattern as the status 2 submit view: debounced clicks on the status 4 submit view are
    // forwarded to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_5_point, "field 'mStatus5Point'");
    target.mStatus5Point = finder.castView(view, R.id.act_winning_detail_item_status_5_point, "field 'mStatus5Point'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_5_date, "field 'mStatus5Date'");
    target.mStatus5Date = finder.castView(view, R.id.act_winning_detail_item_status_5_date, "field 'mStatus5Date'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_5_submit, "field 'mStatus5Submit' and method 'onClick'");
    target.mStatus5Submit = finder.castView(view, R.id.act_winning_detail_item_status_5_submit, "field 'mStatus5Submit'");
    // The status 5 submit view is wired the same way. It is the last of the three views whose
    // clicks reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_commodity_image, "field 'mInfoCommodityImage'");
    target.mInfoCommodityImage = finder.castView(view, R.id.act_winning_detail_item_info_commodity_image, "field 'mInfoCommodityImage'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_commodity_name, "field 'mInfoCommodityName'");
    target.mInfoCommodityName = finder.castView(view, R.id.act_winning_detail_item_info_commodity_name, "field 'mInfoCommodityName'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_commodity_lucky_num, "field 'mInfoCommodityLuckyNum'");
    target.mInfoCommodityLuckyNum = finder.castView(view, R.id.act_winning_detail_item_info_commodity_lucky_num, "field 'mInfoCommodityLuckyNum'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_commodity_date, "field 'mInfoCommodityDate'");
    target.mInfoCommodityDate = finder.castView(view, R.id.act_winning_detail_item_info_commodity_date, "field 'mInfoCommodityDate'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_address_name, "field 'mInfoAddressName'");
    target.mInfoAddressName = finder.castView(view, R.id.act_winning_detail_item_info_address_name, "field 'mInfoAddressName'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_address_phone_num, "field 'mInfoAddressPhoneNum'");
    target.mInfoAddressPhoneNum = finder.castView(view, R.id.act_winning_detail_item_info_address_phone_num, "field 'mInfoAddressPhoneNum'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_address_address, "field 'mInfoAddressAddress'");
    target.mInfoAddressAddress = finder.castView(view, R.id.act_winning_detail_item_info_address_address, "field 'mInfoAddressAddress'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_logistics_name, "field 'mInfoLogisticsName'");
    target.mInfoLogisticsName = finder.castView(view, R.id.act_winning_detail_item_info_logistics_name, "field 'mInfoLogisticsName'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_logistics_company, "field 'mInfoLogisticsCompany'");
    target.mInfoLogisticsCompany = finder.castView(view, R.id.act_winning_detail_item_info_logistics_company, "field 'mInfoLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_logistics_the_num, "field 'mInfoLogisticsTheNum'");
    target.mInfoLogisticsTheNum = finder.castView(view, R.id.act_winning_detail_item_info_logistics_the_num, "field 'mInfoLogisticsTheNum'");
    // The four section containers are bound after their children. The lookups are independent, so
    // their order does not matter, but each ID still has to exist in the layout.
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_status_layout, "field 'mStatusLayout'");
    target.mStatusLayout = finder.castView(view, R.id.act_winning_detail_item_status_layout, "field 'mStatusLayout'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_commodity_layout, "field 'mInfoCommodityLayout'");
    target.mInfoCommodityLayout = finder.castView(view, R.id.act_winning_detail_item_info_commodity_layout, "field 'mInfoCommodityLayout'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_address_layout, "field 'mInfoAddressLayout'");
    target.mInfoAddressLayout = finder.castView(view, R.id.act_winning_detail_item_info_address_layout, "field 'mInfoAddressLayout'");
    view = finder.findRequiredView(source, R.id.act_winning_detail_item_info_logistics_layout, "field 'mInfoLogisticsLayout'");
    target.mInfoLogisticsLayout = finder.castView(view, R.id.act_winning_detail_item_info_logistics_layout, "field 'mInfoLogisticsLayout'");
    // mlLayout is the root content container. The activity makes it visible only once detail data
    // has been applied.
    view = finder.findRequiredView(source, R.id.act_winning_detail_layout, "field 'mlLayout'");
    target.mlLayout = finder.castView(view, R.id.act_winning_detail_layout, "field 'mlLayout'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to its
   * views. The click listeners stay attached to the views themselves. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mScrollView = null;
    target.mStatus1Point = null;
    target.mStatus1Date = null;
    target.mStatus2Point = null;
    target.mStatus2Date = null;
    target.mStatus2Submit = null;
    target.mStatus3Point = null;
    target.mStatus3Date = null;
    target.mStatus4Point = null;
    target.mStatus4Date = null;
    target.mStatus4Submit = null;
    target.mStatus5Point = null;
    target.mStatus5Date = null;
    target.mStatus5Submit = null;
    target.mInfoCommodityImage = null;
    target.mInfoCommodityName = null;
    target.mInfoCommodityLuckyNum = null;
    target.mInfoCommodityDate = null;
    target.mInfoAddressName = null;
    target.mInfoAddressPhoneNum = null;
    target.mInfoAddressAddress = null;
    target.mInfoLogisticsName = null;
    target.mInfoLogisticsCompany = null;
    target.mInfoLogisticsTheNum = null;
    target.mStatusLayout = null;
    target.mInfoCommodityLayout = null;
    target.mInfoAddressLayout = null;
    target.mInfoLogisticsLayout = null;
    target.mlLayout = null;
  }
}
