/*
 * Handles a row's show-all click by putting the item's full lucky-code list into a bundle and
 * showing it in a ShowAllRecordDialog through the adapter's fragment manager.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.os.Bundle;
import android.view.View;

import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.widget.ShowAllRecordDialog;

import java.util.ArrayList;

class IndianaRecordGoingShowAllListener implements View.OnClickListener {
    final IndianaRecordGoingAdapter adapter;
    final IndianaRecordGoingBean.DataBean dataBean;

    IndianaRecordGoingShowAllListener(IndianaRecordGoingAdapter adapter, IndianaRecordGoingBean.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        ShowAllRecordDialog recordDialog = new ShowAllRecordDialog();
        Bundle bundle = new Bundle();
        // The cast needs getLuckyarray to return an ArrayList instance; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("indianaRecordList", (ArrayList<String>) this.dataBean.getLuckyarray());
        recordDialog.setArguments(bundle);
        // The dialog is shown under the tag "record".
        recordDialog.show(adapter.mFragmentManager, "record");
    }
}
