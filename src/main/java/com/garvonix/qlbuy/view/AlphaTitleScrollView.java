/*
 * A ScrollView that fades a title bar's background from transparent to opaque as the content
 * scrolls past a header view.
 */
package com.garvonix.qlbuy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 标题栏背景透明度随滚动变化：滚过头部高度时完全不透明。
 */
public class AlphaTitleScrollView extends ScrollView {

    private View mTitle;
    private View mHead;
    private int[] mRgb;

    public AlphaTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAlphaTitle(View title, View head, int color, int[] rgb) {
        mTitle = title;
        mHead = head;
        mRgb = rgb;
        // The title starts fully transparent; rgb must hold at least three components.
        mTitle.setBackgroundColor(Color.argb(0, rgb[0], rgb[1], rgb[2]));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling before initAlphaTitle is called leaves the title alone.
        if (mTitle == null || mHead == null) {
            return;
        }
        // The fade runs over the header height minus the title height; the floor of 1 avoids
        // dividing by zero before layout.
        int height = Math.max(1, mHead.getHeight() - mTitle.getHeight());
        // With a 600 header and a 150 title, height is 450, so scrolling 225 gives alpha 127, and
        // from 450 on the alpha stays at 255.
        int alpha = Math.min(255, Math.max(0, t * 255 / height));
        mTitle.setBackgroundColor(Color.argb(alpha, mRgb[0], mRgb[1], mRgb[2]));
    }
}
