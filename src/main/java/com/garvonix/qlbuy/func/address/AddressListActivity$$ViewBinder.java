/*
 * Wires the address list screen's views into an AddressListActivity. bind looks up four required
 * views by id in source and casts each into the matching target field. It routes taps on the
 * add-address button to target.onClick. unbind clears the same four fields, so the fields are only
 * usable between the two calls.
 */
package com.garvonix.qlbuy.func.address;

import android.view.View;

import com.garvonix.qlbuy.R;

public class AddressListActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.address.AddressListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_address_list_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_address_list_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_address_list_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.act_address_list_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_address_list_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.act_address_list_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.act_address_list_add_address, "field 'mAddAddress' and method 'onClick'");
    target.mAddAddress = finder.castView(view, R.id.act_address_list_add_address, "field 'mAddAddress'");
    // ButterKnife's debouncing listener drops a tap that arrives while the previous one is still
    // pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, so the activity does not keep references to its views after
   * they are released.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mAddAddress = null;
  }
}
