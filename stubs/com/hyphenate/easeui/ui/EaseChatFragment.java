package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for EaseUI's chat fragment (the EaseMob chat service can't be had): it shows whom
 * the chat is with, and hands its menu clicks (0 camera, 1 album, 2 FAQ) to the host.
 */
public class EaseChatFragment extends Fragment {

    private EaseChatFragmentOnClick mOnClick;

    public interface EaseChatFragmentOnClick {
        void onClick(int index);
    }

    public void setEaseChatFragmentOnClick(EaseChatFragmentOnClick onClick) {
        mOnClick = onClick;
    }

    /** The extend menu's item at index, as a tap on it. */
    public void onMenuItemClick(int index) {
        if (mOnClick != null) {
            mOnClick.onClick(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setText("客服 " + getArguments().getString("userId"));
        return view;
    }

    public void selectPicFromCamera() {
    }

    public void selectPicFromLocal() {
    }
}
