/*
 * Shows an update prompt whose title comes from the "updateTitle" argument. Its confirm and cancel
 * buttons report to an OnUpdateClickListener set through setOnUpdateClickListener. When
 * "updateForce" is 1, the cancel button is removed; because the dialog can be neither cancelled
 * nor closed by an outside touch, confirm is then the only action. The dialog never dismisses
 * itself, so the listener has to do that.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;

public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    private TextView mTitle;
    private TextView mSure;
    private TextView mCancel;
    private OnUpdateClickListener mOnUpdateClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_update);
        mTitle = (TextView) dialog.findViewById(R.id.dialog_update_title);
        mSure = (TextView) dialog.findViewById(R.id.dialog_update_sure);
        mCancel = (TextView) dialog.findViewById(R.id.dialog_update_cancel);

        mSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // The default of -1 means a missing flag is treated like any value other than 1, so cancel
        // stays visible.
        int forceUpdate = getArguments().getInt("updateForce", -1);
        mTitle.setText(getArguments().getString("updateTitle"));
        if (forceUpdate == 1) {
            mCancel.setVisibility(View.GONE);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_update_sure:
                // Without a listener, taps do nothing and this non-cancelable dialog stays open.
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onSure();
                }
                break;
            case R.id.dialog_update_cancel:
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onCancel();
                }
                break;
        }
    }

    public interface OnUpdateClickListener {
        void onSure();

        void onCancel();
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        mOnUpdateClickListener = onUpdateClickListener;
    }
}
