/*
 * Shows a full-screen dialog that lists the strings passed in the fragment arguments under
 * "indianaRecordList", one per grid cell. Everything is built in onCreateDialog: the layout is
 * set, the close icon is wired to dismiss, and the list is bound to the GridView through a
 * CommonAdapter whose convert writes each string into its cell's text view.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.common.adapter.abslistview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 显示所有已夺宝成功参与记录
 */
public class ShowAllRecordDialog extends DialogFragment {

    private ImageView mClose;
    private GridView mGridView;
    private List<String> mDatas;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_show_all_record);
        mClose = (ImageView) dialog.findViewById(R.id.dialog_show_all_record_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mGridView = (GridView) dialog.findViewById(R.id.dialog_show_all_record_grid_layout);
        // Arguments must be set before the dialog is shown. If getArguments() returns null, this
        // line throws, and a missing key gives a null list.
        mDatas = getArguments().getStringArrayList("indianaRecordList");
        mGridView.setAdapter(new CommonAdapter<String>(getActivity(), R.layout.dialog_show_all_record_item, mDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                viewHolder.setText(R.id.dialog_show_all_record_item_text, item);
            }
        });
        // Tapping outside, pressing back and tapping the close icon all close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }
}
