package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for EaseUI's chat fragment (the EaseMob chat service can't be had): it shows whom the
 * chat is with and its extend menu, whose taps (0 camera, 1 album, 2 FAQ) go to the host; the host
 * then asks it to start the camera or the gallery.
 */
public class EaseChatFragment extends Fragment {

    private static final String[] MENU = {"拍照", "相册", "常见问题"};
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;

    private EaseChatFragmentOnClick mOnClick;

    public interface EaseChatFragmentOnClick {
        void onClick(int index);
    }

    public void setEaseChatFragmentOnClick(EaseChatFragmentOnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        TextView peer = new TextView(getActivity());
        peer.setText("客服 " + getArguments().getString("userId"));
        view.addView(peer);
        for (int i = 0; i < MENU.length; i++) {
            final int index = i;
            TextView item = new TextView(getActivity());
            item.setText(MENU[i]);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick != null) {
                        mOnClick.onClick(index);
                    }
                }
            });
            view.addView(item);
        }
        return view;
    }

    public void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    public void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CODE_LOCAL);
    }
}
