/*
 * Shows one of three guide images, chosen by the "imageId" argument that
 * SplashActivity.initViewPager sets to the page index 0 to 2. Only the last page gets a click
 * listener, and its tap clears the stored first-start flag and moves to MainActivity. Views are
 * bound when the view is created and unbound when it is destroyed.
 */
package com.garvonix.qlbuy.func.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseFragment;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;

public class SplashFragment extends BaseFragment {

    @Bind(R.id.frg_splash_img)
    ImageView mImg;

    private int imageId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_splash, null);
        ButterKnife.bind(this, view);
        // The argument is a page index, not a resource id; any value other than 0, 1 or 2 leaves
        // the layout's own image in place.
        imageId = getArguments().getInt("imageId");
        switch (imageId) {
            case 0:
                mImg.setImageResource(R.mipmap.act_splash_bg1);
                break;
            case 1:
                mImg.setImageResource(R.mipmap.act_splash_bg2);
                break;
            case 2:
                mImg.setImageResource(R.mipmap.act_splash_bg3);
                mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writing false here makes the next launch's endSplash skip the guide and
                        // go straight to auto sign-in or the main screen.
                        SharedPreferencesUtil.setShared("isFirstStart",false);
                        App.getInstance().finishActivityExcepteOne(SplashActivity.class,MainActivity.class);
                        jump(new Intent(getActivity(), MainActivity.class), true);
                    }
                });
                break;
        }
        return view;

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mImg, so the fragment holds no reference to a destroyed view.
        ButterKnife.unbind(this);
    }
}
