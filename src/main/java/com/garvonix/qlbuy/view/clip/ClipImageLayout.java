/*
 * Holds the image to crop together with a centered crop frame drawn on top of it. The frame is the
 * largest centered rectangle of the chosen ratio that fits the view. clip maps that frame from
 * view coordinates into bitmap coordinates through the inverse of the ImageView's image matrix,
 * then scales that region into a new bitmap. setBitmap must be called, and the layout completed,
 * before clip is used.
 */
package com.garvonix.qlbuy.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvonix.qlbuy.R;

/**
 * 显示待裁剪的图片和居中的裁剪框（0 正方形，1 长方形 4:3），clip 取出框内的部分。
 */
public class ClipImageLayout extends RelativeLayout {

    private ImageView mImageView;
    private Bitmap mBitmap;
    private int mPicType;
    private final Paint mFramePaint = new Paint();

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        // FIT_CENTER puts a scale-and-offset matrix on the ImageView, which clip inverts.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFramePaint.setColor(getResources().getColor(R.color.main_color));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
        // A layout defaults to not drawing itself; this clears that flag.
        setWillNotDraw(false);
    }

    public void setPicType(int picType) {
        mPicType = picType;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
    }

    private float frameRatio() {
        // Any type other than square gets the 4:3 frame.
        return mPicType == ClipImageActivity.CLIP_PIC_TYPE_SQUARE ? 1f : 4f / 3f;
    }

    /** 宽高比为 ratio 的最大居中区域 */
    private static Rect centered(int width, int height, float ratio) {
        int w = width;
        // Tries full width first; for 600x800 at 4:3 that is 600x450 with top 175, and for a
        // 600x400 view with a square frame the height is capped to 400, giving 400x400 with left
        // 100.
        int h = (int) (w / ratio);
        if (h > height) {
            h = height;
            w = (int) (h * ratio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The frame is drawn after the children, so it sits over the image.
        super.dispatchDraw(canvas);
        canvas.drawRect(centered(getWidth(), getHeight(), frameRatio()), mFramePaint);
    }

    /** 裁剪框内的图片，缩放为 width x height：框在视图上的位置经图片矩阵换算到位图上 */
    public Bitmap clip(int width, int height) {
        RectF frame = new RectF(centered(getWidth(), getHeight(), frameRatio()));
        Matrix viewToBitmap = new Matrix();
        // The image matrix maps bitmap to view coordinates; its inverse maps the on-screen frame
        // back onto the bitmap.
        mImageView.getImageMatrix().invert(viewToBitmap);
        viewToBitmap.mapRect(frame);
        Rect src = new Rect();
        frame.round(src);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Scales the source region into the requested size; the filter flag smooths the scaling.
        new Canvas(result).drawBitmap(mBitmap, src, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
