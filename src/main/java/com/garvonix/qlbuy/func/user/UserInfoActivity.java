/*
 * Shows the user's profile and lets them replace the avatar and pick a sex and a birthday. Phone,
 * nickname and avatar are filled from shared preferences when the screen starts. A new avatar goes
 * through two activity results: first a camera or gallery result gives a file path, which is sent
 * to ClipImageActivity, and then the clip result gives the final image path. That path is stored
 * on the App bean and shown. The avatar popup is kept in a field so the camera result can read its
 * temporary path.
 */
package com.garvonix.qlbuy.func.user;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.DateUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.view.clip.ClipImageActivity;
import com.garvonix.qlbuy.widget.SelectDatePopupWindow;
import com.garvonix.qlbuy.widget.SelectHeadImgPopupWindow;
import com.garvonix.qlbuy.widget.SelectNormalItemPopupWindow;
import com.garvonix.qlbuy.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * 个人资料：头像、昵称、手机号（来自“我的”页面保存的账号信息）；头像拍照或从相册选取后裁剪为正方形，
 * 性别和生日在滚轮中选择。
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the crop step; onActivityResult tells it apart from the camera and gallery
     * results (639 and 636) by this value.
     */
    private static final int REQUEST_CLIP = 637;

    /**
     * Kept after the popup is shown so that onActivityResult can ask it for the camera's temporary
     * file path; if it is null, a camera result is ignored.
     */
    private SelectHeadImgPopupWindow mSelectHeadImgPopupWindow;

    @Override
    protected int getContentView() {
        return R.layout.act_user_info;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.act_user_info_title_bar)).setShowBackTitleClickCallback("个人资料", false, null, new TitleBar.TitleClickCallback() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The avatar row, sex and birthday views all route to onClick, which switches on the view
        // id.
        findViewById(R.id.act_user_info_avatar_layout).setOnClickListener(this);
        findViewById(R.id.act_user_info_sex).setOnClickListener(this);
        findViewById(R.id.act_user_info_birthday).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_user_info_avatar_layout:
                // A new popup is built on every tap, replacing the reference used by the camera
                // branch of onActivityResult.
                mSelectHeadImgPopupWindow = new SelectHeadImgPopupWindow(this);
                mSelectHeadImgPopupWindow.showAtBootom(v);
                break;
            case R.id.act_user_info_sex:
                // The sex picker only rewrites the label text; nothing here stores the choice.
                new SelectNormalItemPopupWindow(this, new ArrayList<>(Arrays.asList("男", "女")),
                        new SelectNormalItemPopupWindow.OnPickerSelectedListener() {
                            @Override
                            public void onPickerSelected(String data) {
                                ((TextView) findViewById(R.id.act_user_info_sex)).setText("性别：" + data);
                            }
                        }).showAtBootom(v);
                break;
            case R.id.act_user_info_birthday:
                // The birthday picker formats the chosen date with DateUtil.formatDate2YMD and
                // only updates the label.
                new SelectDatePopupWindow(this, new SelectDatePopupWindow.OnPickerSelectedListener() {
                    @Override
                    public void onPickerSelected(Date item) {
                        ((TextView) findViewById(R.id.act_user_info_birthday)).setText("生日：" + DateUtil.formatDate2YMD(item));
                    }
                }).showAtBootom(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any of the three requests stop here, so the crop screen
        // never opens.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // Camera result: the image was written to the popup's temporary path, so the returned
        // intent data is not used.
        if (requestCode == 639 && mSelectHeadImgPopupWindow != null) {
            path = mSelectHeadImgPopupWindow.getCameraTempPath();
        } else if (requestCode == 636 && data != null && data.getData() != null) {
            // A file Uri already holds the path; other Uris are resolved through the content
            // resolver.
            if ("file".equals(data.getData().getScheme())) {
                path = data.getData().getPath();
            } else {
                // Reads the MediaStore DATA column of the returned Uri to get a file path.
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    // No row means no path, so the crop step is skipped.
                    path = cursor.moveToFirst() ? cursor.getString(0) : null;
                    cursor.close();
                }
            }
        } else if (requestCode == REQUEST_CLIP && data != null) {
            // 裁剪后的头像
            String clipped = data.getStringExtra("path");
            // The crop result is the end of the chain: it returns before the crop launch below, so
            // the crop screen is not reopened.
            App.getInstance().getAppBean().setHeadImg(clipped);
            ImageLoader.loadCrop(this, clipped, (ImageView) findViewById(R.id.act_user_info_avatar));
            return;
        }
        // Reached only for the camera and gallery branches; a null path, such as an unresolved
        // gallery Uri, leaves the avatar unchanged.
        if (path != null) {
            Intent clip = new Intent(this, ClipImageActivity.class);
            clip.putExtra("path", path);
            // Asks for a square crop at a size of 300, matching the square frame in
            // ClipImageLayout.
            clip.putExtra("picType", ClipImageActivity.CLIP_PIC_TYPE_SQUARE);
            clip.putExtra("picSize", 300);
            startActivityForResult(clip, REQUEST_CLIP);
        }
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.act_user_info_phone)).setText(StringUtil.hidePhoneNum4(SharedPreferencesUtil.getUserName()));
        // The cast, a missing "ui" entry, or a null user all throw here and are only logged,
        // leaving nickname and avatar at their layout defaults.
        try {
            UserAccountBean.DataBean user = (UserAccountBean.DataBean) SharedPreferencesUtil.getObjectFromShared("ui");
            ((TextView) findViewById(R.id.act_user_info_nick_name)).setText(user.getNickname());
            ImageLoader.loadCrop(this, user.getHeadpic(), (ImageView) findViewById(R.id.act_user_info_avatar));
        } catch (Exception e) {
            LogUtil.i("没有保存的账号信息：" + e);
        }
    }
}
