/*
 * When hasFocus is true, makes the entry at position the only selected one in the adapter's shared
 * list, then notifies the adapter's RechargeFocusListener if one is set. A false hasFocus does
 * nothing. No redraw happens here, so callers refresh the items themselves.
 */
package com.garvonix.qlbuy.func.recharge;

import android.view.View;


class RechargeAdapterFocusChangeListener implements View.OnFocusChangeListener {

    final RechargeAdapter adapter;
    final int position;

    RechargeAdapterFocusChangeListener(RechargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

            for (int x = 0; x < adapter.mDatas.size(); x++) {
                if (position == x) {
                    adapter.mDatas.get(x).setSelect(true);
                } else {
                    adapter.mDatas.get(x).setSelect(false);
                }
            }

            if (adapter.mRechargeFocusListener != null) {
                adapter.mRechargeFocusListener.onFocus();
            }
        }
    }

}
