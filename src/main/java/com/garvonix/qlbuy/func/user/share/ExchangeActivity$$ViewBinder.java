/*
 * Generated ButterKnife binder for the exchange screen. bind looks up seven required views, casts
 * them and assigns them to the activity's fields. It also wires the exchange-all and submit views
 * to the activity's single onClick, which tells them apart by id. unbind nulls every field but
 * leaves the click listeners attached.
 */
package com.garvonix.qlbuy.func.user.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.widget.TitleBar;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the field in its message.
    view = finder.findRequiredView(source, R.id.act_exchange_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.act_exchange_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.act_exchange_account_for, "field 'mAccountFor'");
    target.mAccountFor = finder.castView(view, R.id.act_exchange_account_for, "field 'mAccountFor'");
    view = finder.findRequiredView(source, R.id.act_exchange_account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.act_exchange_account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.act_exchange_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.act_exchange_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.act_exchange_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.act_exchange_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.act_exchange_exchange_all, "field 'mExchangeAll' and method 'onClick'");
    target.mExchangeAll = finder.castView(view, R.id.act_exchange_exchange_all, "field 'mExchangeAll'");
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is wired the same way and goes to the same onClick handler.
    view = finder.findRequiredView(source, R.id.act_exchange_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.act_exchange_submit, "field 'mSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mAccountFor = null;
    target.mAccount = null;
    target.mAmount = null;
    target.mBalance = null;
    target.mExchangeAll = null;
    target.mSubmit = null;
  }
}
