/*
 * Shows an image file named in the launching intent inside a ClipImageLayout, crops it as a square
 * or rectangle, and returns the path of the saved crop. initView reads the extras and loads the
 * image at the requested size, and only after a successful load does it enable the clip button.
 * Clipping runs on a new thread that writes a PNG into the cache folder created by initData, then
 * finishes with RESULT_OK. The title bar and back text close the screen without setting a result.
 */
package com.garvonix.qlbuy.view.clip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.Constant;
import com.garvonix.qlbuy.util.ImageTools;
import com.garvonix.qlbuy.util.LogUtil;
import com.garvonix.qlbuy.util.ProgressDialogUtil;

import java.io.File;

public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

    private Context              mContext = this;

    public static final int      CLIP_PIC_TYPE_SQUARE       = 0;                               /** 正方形裁剪 */

    public static final int      CLIP_PIC_TYPE_RECTANGLE    = 1;                               /** 矩形裁剪 */

    @Bind(R.id.act_clipimage_title)
    TextView                     mTitle;
    @Bind(R.id.act_clipimage_title_bar)
    RelativeLayout               mTitleBar;
    @Bind(R.id.act_clipimage_clipImageLayout)
    ClipImageLayout              mClipImageLayout;

    @Bind(R.id.act_clipimage_clip)
    Button                       mClip;
    /** 底部栏 */
    @Bind(R.id.act_clipimage_rl_botom)
    RelativeLayout               mRlBotom;
    /** 返回 */
    @Bind(R.id.act_clipimage_back)
    TextView                     mBack;

    private String               path;
    private int                  picType, picSize;

    @Override
    protected int getContentView() {
        return R.layout.act_clipimage;
    }

    @Override
    protected void initView() {

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The caller supplies path. picType defaults to square and picSize to 0, which the code
        // below treats as 300.
        path = getIntent().getStringExtra("path");
        picType = getIntent().getIntExtra("picType", CLIP_PIC_TYPE_SQUARE);
        picSize = getIntent().getIntExtra("picSize", 0);
        LogUtil.i("路径：" + path);
        mClipImageLayout.setPicType(picType);
        mTitleBar.setOnClickListener(this);
        mBack.setOnClickListener(this);

        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // Width and height are always equal: 300 by 300 by default, or picSize for both when
            // it is positive, so picSize 500 gives 500 by 500.
            int w = 300, h = 300;
            if (picSize > 0) {
                w = picSize;
                h = picSize;
            }
            Bitmap bitmap = ImageTools.convertToBitmap(path, w, h);
            // The clip button is attached only after a bitmap has loaded.
            if (bitmap == null) {
                Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            mClipImageLayout.setBitmap(bitmap);

            mClip.setOnClickListener(this);

        } else {
            // When the file is missing, the clip button gets no listener, so the screen can only
            // be closed.
            Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void initData() {
        // 新建文件夹
        File imgDir = new File(Constant.PATH_LOCAL_CACHE);
        // mkdirs also creates any missing parent folders, so the save path built in onClick has a
        // directory to write into.
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_clipimage_title_bar:
                finish();
                break;
            case R.id.act_clipimage_back:
                finish();
                break;
            case R.id.act_clipimage_clip:
                // The progress dialog stays up until the worker thread or onDestroy dismisses it.
                ProgressDialogUtil.show(mContext);
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Uses the same size rule as initView, so the clip is requested at the
                        // size the bitmap was loaded with.
                        int width = 300;
                        int height = 300;
                        if (picSize > 0) {
                            width = picSize;
                            height = picSize;
                        }
                        Bitmap bitmap = mClipImageLayout.clip(width, height);
                        // Names each crop after the current time in milliseconds, for example
                        // clip_1700000000000.png, inside the cache folder.
                        String savePath = Constant.PATH_LOCAL_CACHE + File.separator
                                + "clip_" + System.currentTimeMillis() + ".png";
                        LogUtil.i("path"+savePath);
                        ImageTools.savePhotoToSDCard(bitmap, savePath);
                        ProgressDialogUtil.dismiss(mContext);
                        // The caller reads the saved file from the "path" extra of this RESULT_OK
                        // intent.
                        Intent intent = new Intent();
                        intent.putExtra("path", savePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                thread.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog in case the activity is destroyed while a clip is still running.
        ProgressDialogUtil.dismiss(mContext);
        super.onDestroy();
    }
}
