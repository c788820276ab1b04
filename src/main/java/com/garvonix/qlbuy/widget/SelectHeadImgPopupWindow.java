/*
 * Shows a popup offering camera, gallery or cancel for choosing a picture. Both picture options
 * start an activity for result on the hosting Activity and then dismiss. The result arrives in
 * that Activity's onActivityResult under request code 639 for the camera or 636 for the gallery,
 * so those codes must match there. For the camera, the photo is written to a new file in the local
 * cache directory, and the Activity reads its path back through getCameraTempPath.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.common.Constant;
import com.garvonix.qlbuy.util.LogUtil;

import java.io.File;

/**
 * desc: 选择上传图片照片弹窗
 */
public class SelectHeadImgPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mCancel, mCamera, mGallery;//取消，照相，相册
    /**
     * Null until the camera option is chosen, and overwritten by each later camera choice.
     */
    private String cameraTempPath;//照相临时路径

    public SelectHeadImgPopupWindow(Activity context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_select_head_img;
    }

    @Override
    protected void initPopView(View rootview) {
        mCancel = (TextView) rootview.findViewById(R.id.pop_select_head_img_cancel);
        mCamera = (TextView) rootview.findViewById(R.id.pop_select_head_img_camera);
        mGallery = (TextView) rootview.findViewById(R.id.pop_select_head_img_gallery);
        mCancel.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mGallery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_select_head_img_camera://照相
                // 如果不存在，就先创建目录
                File fileDir = new File(Constant.PATH_LOCAL_CACHE);
                if (!fileDir.exists()) {
                    // The camera app can only write the output file if its directory exists.
                    fileDir.mkdirs();
                }
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The current time in milliseconds gives each capture a new name of the form
                // camera_<millis>.png.
                File saveFile = new File(Constant.PATH_LOCAL_CACHE, "camera_" + System.currentTimeMillis() + ".png");
                cameraTempPath = saveFile.getPath();
                Uri imageUri = Uri.fromFile(saveFile);

                openCameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
                // EXTRA_OUTPUT makes the camera save the full image to this file instead of
                // returning it in the result.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                LogUtil.i("照相输出地址：" + imageUri);
                mContext.startActivityForResult(openCameraIntent, 639);
                dismiss();
                break;
            case R.id.pop_select_head_img_gallery://相册
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mContext.startActivityForResult(openAlbumIntent, 636);
                dismiss();
                break;
            case R.id.pop_select_head_img_cancel:
                dismiss();
                break;
        }
    }

    public String getCameraTempPath() {
        return cameraTempPath;
    }
}
