/*
 * Wraps Glide loading into an ImageView, either plain from a URL or resource id, or cut into a
 * circle or rounded rectangle. The shaped forms first apply CenterCrop, which scales and crops the
 * image to the view, and then RoundTransform. RoundTransform paints the cropped bitmap through a
 * BitmapShader as a rounded rectangle on a new ARGB_8888 bitmap, leaving the pixels outside the
 * shape transparent.
 */
package com.garvonix.qlbuy.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** 圆形头像 */
    public static void loadCrop(Context context, String url, ImageView imageView) {
        // The radius -1 sends RoundTransform down its circle branch.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    /** 圆角图片，radius单位px */
    public static void loadCorner(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /** radius < 0 为圆形 */
    private static class RoundTransform extends BitmapTransformation {
        /**
         * Negative means a circle; zero or more is a corner radius in pixels.
         */
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Works at the size of the bitmap that CenterCrop produced.
            int w = source.getWidth();
            int h = source.getHeight();
            // ARGB_8888 keeps an alpha channel, which is what lets the cut corners stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP would repeat edge pixels, but the drawn shape never leaves the bitmap's
            // bounds, so only the source itself shows.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // For a 200x100 image with radius -1, r is 50, so the short ends become half circles.
            // A square image becomes a full circle.
            float r = radius < 0 ? Math.min(w, h) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide caches transformed results under this id, so each radius gets its own entry:
            // round-1 for circles, round8 for radius 8.
            return "round" + radius;
        }
    }
}
