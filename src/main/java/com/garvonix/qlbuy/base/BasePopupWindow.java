/*
 * Popup shown at the bottom of a window: the constructor inflates the subclass layout at full
 * width and content height, makes it focusable and dismissable by an outside touch, then passes
 * the root view to initPopView.
 */
package com.garvonix.qlbuy.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected Activity mContext;

    public BasePopupWindow(Activity context) {
        mContext = context;
        // getContentViewId and initPopView run inside this super constructor, before the
        // subclass's own field initialisers, so they cannot rely on those fields.
        View rootView = LayoutInflater.from(context).inflate(getContentViewId(), null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Semi-transparent black, with alpha 0x66 in ARGB.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        initPopView(rootView);
    }

    protected abstract int getContentViewId();

    protected abstract void initPopView(View rootview);

    public void showAtBootom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
