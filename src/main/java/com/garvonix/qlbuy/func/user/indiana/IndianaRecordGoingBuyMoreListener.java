/*
 * Handles a row's buy-more click by passing the position captured at bind time to the adapter's
 * item listener, and does nothing when no listener is set.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.view.View;

class IndianaRecordGoingBuyMoreListener implements View.OnClickListener {
    final IndianaRecordGoingAdapter adapter;
    final int position;

    IndianaRecordGoingBuyMoreListener(IndianaRecordGoingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemFunClickListener != null) {
            adapter.mOnItemFunClickListener.onItemFunClick(this.position);
        }
    }
}
