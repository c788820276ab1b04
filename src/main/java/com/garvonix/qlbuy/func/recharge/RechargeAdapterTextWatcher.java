/*
 * Writes the amount typed in the custom-amount input into the list entry at position, capped at
 * 5000; only afterTextChanged does any work.
 */
package com.garvonix.qlbuy.func.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garvonix.qlbuy.util.StringUtil;

class RechargeAdapterTextWatcher implements TextWatcher {

    final RechargeAdapter adapter;
    final EditText editText;
    final int position;

    RechargeAdapterTextWatcher(RechargeAdapter adapter, EditText editText, int position) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // When StringUtil.isNull reports the text empty, the entry keeps its previous money.
        if (!StringUtil.isNull(s.toString())) {
            // Digits beyond int range, such as "99999999999", read as the largest int.
            int money = Double.valueOf(s.toString()).intValue();
            if (money > 5000) {
                money = 5000;
                // Replacing the text runs this watcher again with "5000", which passes the cap
                // unchanged. For example, typing "6000" stores 5000 and leaves the cursor after
                // the last digit.
                editText.setText("5000");
                editText.setSelection(editText.length());
            }
            adapter.mDatas.get(position).setMoney(money);
        }
    }
}
