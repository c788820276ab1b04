/*
 * Binds the add-address screen's views into AddressAddActivity's fields and wires clicks on three
 * of them to its onClick. bind looks up each view by id and casts it to the field's type.
 * findRequiredView and castView fail with the given description when a view is missing or has
 * another type. unbind clears the fields but leaves the click listeners on the views.
 */
package com.garvonix.qlbuy.func.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class AddressAddActivity$$ViewBinder<T extends com.garvonix.qlbuy.func.address.AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_address_add_name, "field 'mName'");
    target.mName = finder.<EditText>castView(view, R.id.act_address_add_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.act_address_add_phone, "field 'mPhone'");
    target.mPhone = finder.<EditText>castView(view, R.id.act_address_add_phone, "field 'mPhone'");
    // The description names both the field and the method, so a missing-view error reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.act_address_add_contact, "field 'mContact' and method 'onClick'");
    target.mContact = finder.<LinearLayout>castView(view, R.id.act_address_add_contact, "field 'mContact'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. The
            // contact, area and submit views all route into the same onClick, which tells them
            // apart by view id.
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.act_address_add_area, "field 'mArea' and method 'onClick'");
    target.mArea = finder.<TextView>castView(view, R.id.act_address_add_area, "field 'mArea'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.act_address_add_address, "field 'mAddress'");
    target.mAddress = finder.<EditText>castView(view, R.id.act_address_add_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.act_address_add_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.<Button>castView(view, R.id.act_address_add_submit, "field 'mSubmit'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.act_address_add_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.act_address_add_title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be collected after unbinding. Any later use of
    // these fields sees null.
    target.mName = null;
    target.mPhone = null;
    target.mContact = null;
    target.mArea = null;
    target.mAddress = null;
    target.mSubmit = null;
    target.mTitleBar = null;
  }
}
