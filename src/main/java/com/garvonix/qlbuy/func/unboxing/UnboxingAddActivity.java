/*
 * Builds the post from the intent's commodityId and commodityTitle, the typed text, and a growing
 * list of local image paths. The add button opens the image popup; its result comes back through
 * onActivityResult, where each existing file path is stored and shown as a 72dp thumbnail. Submit
 * checks the text and then the path list before handing both to the presenter. The presenter
 * answers through addUnboxingSuccess or addUnboxingFail.
 */
package com.garvonix.qlbuy.func.unboxing;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.SelectHeadImgPopupWindow;
import com.garvonix.qlbuy.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 晒单：中奖者写下感受、添加照片（拍照或相册）后发布，成功后返回 RESULT_OK。
 */
public class UnboxingAddActivity extends BaseActivity<UnboxingAddPresenter> implements UnboxingAddContract.IView, View.OnClickListener {

    private EditText mText;
    private LinearLayout mImgLayout;
    private SelectHeadImgPopupWindow mSelectImgPopupWindow;
    /**
     * Paths are kept in the order picked; this same list goes to the presenter and becomes the
     * upload, one part per path.
     */
    private List<String> mImgPaths = new ArrayList<>();
    private int commodityId;

    @Override
    protected int getContentView() {
        return R.layout.act_unboxing_add;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.act_unboxing_add_title_bar)).setShowBackTitleClickCallback("晒单", false, null, new TitleBar.TitleClickCallback() {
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
        mText = (EditText) findViewById(R.id.act_unboxing_add_text);
        mImgLayout = (LinearLayout) findViewById(R.id.act_unboxing_add_img_layout);
        findViewById(R.id.act_unboxing_add_img_add).setOnClickListener(this);
        findViewById(R.id.act_unboxing_add_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new UnboxingAddPresenter(this);
        // A missing extra gives 0, and that value is still sent on submit.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        ((TextView) findViewById(R.id.act_unboxing_add_title)).setText(getIntent().getStringExtra("commodityTitle"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_unboxing_add_img_add:
                // A new popup is made on every tap, and onActivityResult reads the camera path
                // from the one made last.
                mSelectImgPopupWindow = new SelectHeadImgPopupWindow(this);
                mSelectImgPopupWindow.showAtBootom(v);
                break;
            case R.id.act_unboxing_add_submit:
                // The text is trimmed, so text of only spaces counts as empty; the text check runs
                // before the image check.
                String text = mText.getText().toString().trim();
                if (text.length() == 0) {
                    ToastUtil.showShort("请写下您的晒单感受");
                } else if (mImgPaths.isEmpty()) {
                    ToastUtil.showShort("请至少添加一张照片");
                } else {
                    mPresenter.addUnboxing(commodityId, text, mImgPaths);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // Code 639 takes the path the popup chose for its camera file, and 636 resolves the
        // returned Uri. Any other code, or a path whose file does not exist, adds nothing.
        if (requestCode == 639 && mSelectImgPopupWindow != null) {
            path = mSelectImgPopupWindow.getCameraTempPath();
        } else if (requestCode == 636 && data != null && data.getData() != null) {
            path = getPath(data.getData());
        }
        if (path != null && new File(path).exists()) {
            mImgPaths.add(path);
            ImageView imageView = new ImageView(this);
            // 72dp is converted to pixels, and width and height use the same value, so thumbnails
            // are square.
            int size = DensityUtil.dp2px(this, 72);
            mImgLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));
            ImageLoader.load(this, path, imageView);
        }
    }

    /** 相册返回的 Uri 转为文件路径 */
    private String getPath(Uri uri) {
        // file: Uris carry the path directly; other Uris go through the content resolver's DATA
        // column, and null means no path was found.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void addUnboxingSuccess(String msg) {
        ToastUtil.showShort(msg);
        // This is the only place the caller gets RESULT_OK, with an empty intent; a failed post
        // keeps the screen open.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void addUnboxingFail(String msg) {
        ToastUtil.showShort(msg);
    }
}
