/*
 * Shows a fullscreen-themed dialog of share targets and reports the tapped target to a listener as
 * an int code, with a close button that dismisses it. The listener is set through
 * setDialogOnClickListener and kept only in a field; taps on targets do not dismiss the dialog.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;

public class FriendShareDialog extends DialogFragment implements View.OnClickListener {

    private DialogOnClickListener mDialogOnClickListener;

    private TextView  mQQ;
    private TextView  mWechatZone;
    private TextView  mWechatFriend;
    private TextView  mWeibo;
    private ImageView mColse;

    /**
     * Call before the user taps; the field is read at click time.
     */
    public void setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        mDialogOnClickListener = dialogOnClickListener;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 设置dialog主题为DialogFullscreen
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_friends_share);
        mQQ = (TextView) dialog.findViewById(R.id.dialog_friends_share_qq);
        mWechatZone = (TextView) dialog.findViewById(R.id.dialog_friends_share_wechat_zone);
        mWechatFriend = (TextView) dialog.findViewById(R.id.dialog_friends_share_wechat_friend);
        mWeibo = (TextView) dialog.findViewById(R.id.dialog_friends_share_weibo);
        mColse = (ImageView) dialog.findViewById(R.id.dialog_friends_share_close);

        mQQ.setOnClickListener(this);
        mWechatZone.setOnClickListener(this);
        mWechatFriend.setOnClickListener(this);
        mWeibo.setOnClickListener(this);
        mColse.setOnClickListener(this);

        dialog.setCanceledOnTouchOutside(true);  // 触摸空白关闭Dialog
        dialog.setCancelable(true);
        return dialog;
    }

    @Override public void onClick(View view) {
        // With no listener set, every tap is ignored, close included, so setDialogOnClickListener
        // must be called for the close button to dismiss.
        if (null != mDialogOnClickListener) {
            switch (view.getId()) {
                // Codes by view: qq 810, wechat friend 811, wechat zone 812, weibo 813; the
                // listener tells them apart by these values alone.
                case R.id.dialog_friends_share_qq:
                    mDialogOnClickListener.onClick(810);
                    break;
                case R.id.dialog_friends_share_wechat_zone:
                    mDialogOnClickListener.onClick(812);
                    break;
                case R.id.dialog_friends_share_wechat_friend:
                    mDialogOnClickListener.onClick(811);
                    break;
                case R.id.dialog_friends_share_weibo:
                    mDialogOnClickListener.onClick(813);
                    break;
                case R.id.dialog_friends_share_close:
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     * platform carries one of the four codes that onClick sends.
     */
    public interface DialogOnClickListener {
        void onClick(int platform);
    }
}
