/*
 * Shows one line of text at a time from a list, sliding each new line up from below on a timer.
 * setTextList loads the strings, setText builds the two child TextViews and shows the first
 * string, and startAutoScroll and stopAutoScroll control a runnable on a Handler that posts itself
 * again after each step. setAnimTime and setTextStillTime set the slide and pause durations.
 */
package com.garvonix.qlbuy.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 自下而上自动轮播的单行文字。
 */
public class QTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private ArrayList<String> mTextList = new ArrayList<>();
    private int mIndex;
    private float mTextSize;
    private int mPadding;
    private int mTextColor;
    /**
     * Pause in milliseconds between lines; it is read each time the runnable reposts itself.
     */
    private long mStillTime = 3000;
    /**
     * Created on the constructing thread, normally the main thread, so the runnable updates the
     * view on that thread.
     */
    private Handler mHandler = new Handler();

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mTextList.size() > 0) {
                // Wraps around: with three lines shown from index 0, the sequence is 1, 2, 0 and
                // so on.
                mIndex = (mIndex + 1) % mTextList.size();
                setText(mTextList.get(mIndex));
            }
            // Reposts itself even when the list is empty, so the cycle continues until
            // stopAutoScroll removes it.
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public QTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        mTextList.clear();
        mTextList.addAll(list);
        // Resets the cursor so the first tick after this shows index 1, following item 0 shown by
        // setText.
        mIndex = 0;
    }

    /** 重新创建两个子TextView，重载前先 removeAllViews() */
    public void setText(float textSizeSp, int padding, int textColor) {
        mTextSize = textSizeSp;
        mPadding = padding;
        mTextColor = textColor;
        // The size, padding and color fields must be set before setFactory, because it calls
        // makeView for both children at once.
        setFactory(this);
        if (mTextList.size() > 0) {
            // setCurrentText shows the first line without running the slide animation.
            setCurrentText(mTextList.get(0));
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setTextColor(mTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return textView;
    }

    /** 下一条写进未显示的那个子视图（此宿主上 ViewSwitcher 自带的总是返回同一个） */
    @Override
    public View getNextView() {
        return getChildAt(getDisplayedChild() == 0 ? 1 : 0);
    }

    public void setTextStillTime(long ms) {
        mStillTime = ms;
    }

    public void setAnimTime(long ms) {
        // The incoming line moves from one parent height below its place up to its place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ms);
        // The outgoing line moves from its place to one parent height above.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(ms);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing first means repeated calls never leave two runnables posted.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mStillTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mNext);
    }
}
