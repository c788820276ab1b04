/*
 * Shows a fullscreen-themed, cancelable dialog whose text comes from the checkInContent fragment
 * argument.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.util.StringUtil;

public class CheckInDialog extends DialogFragment{
    private TextView mTextView;

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 设置dialog主题为DialogFullscreen
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_sign);
        mTextView = (TextView) dialog.findViewById(R.id.dialog_sign_content);
        // Arguments must be set before the dialog is created, since the bundle is read without a
        // null check; when StringUtil.isNull reports the content null, the layout's own text
        // stays.
        Bundle bundle = getArguments();
        String checkInContent = bundle.getString("checkInContent");
        if(!StringUtil.isNull(checkInContent)){
            mTextView.setText(checkInContent);
        }
        dialog.setCanceledOnTouchOutside(true);  // 触摸空白关闭Dialog
        dialog.setCancelable(true);
        return dialog;
    }
}
