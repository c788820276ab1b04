/*
 * Decodes image files at reduced size to save memory, and writes bitmaps to files as PNG.
 */
package com.garvonix.qlbuy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class ImageTools {

    /** 按目标尺寸采样读取图片，失败返回null */
    public static Bitmap convertToBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The first pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(path, opts);
        int scale = 1;
        // Doubles the sample size while the halved image still meets both targets; for 4000x3000
        // with target 1000x700 it stops at 4, giving about 1000x750.
        while (w > 0 && h > 0 && opts.outWidth / (scale * 2) >= w && opts.outHeight / (scale * 2) >= h) {
            scale *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static void savePhotoToSDCard(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            LogUtil.i("保存图片失败：" + e);
        }
    }
}
