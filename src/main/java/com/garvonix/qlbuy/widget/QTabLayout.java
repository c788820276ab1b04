/*
 * Builds a horizontal row of equal-width category tabs from a list of ViewBeanTab items. initData
 * must be called with a non-empty list. It creates one QTabView per item, tags the view with that
 * item and routes its clicks to the listener. A click only reports the item; the highlight changes
 * only when the caller calls setCurrentTab, which tracks the single selected child.
 */
package com.garvonix.qlbuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvonix.qlbuy.bean.ViewBeanTab;

import java.util.ArrayList;

/**
 * desc: 分类等分TAB选择器
 */
public class QTabLayout extends LinearLayout implements View.OnClickListener {

    private ArrayList<ViewBeanTab> tabs;
    /**
     * Index last accepted by setCurrentTab; it is 0 until then.
     */
    private int currentTab;
    /**
     * The child currently highlighted, kept so the old one can be unselected when another is
     * chosen.
     */
    private View selectView;
    /**
     * Stays 0 until initData runs, which makes setCurrentTab ignore every position before that.
     */
    private int tabCount;
    private OnQTabClickListener listener;

    public QTabLayout(Context context) {
        this(context, null);
    }

    public QTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
    }


    public void initData(ArrayList<ViewBeanTab> tabs, OnQTabClickListener listener) {
        this.tabs = tabs;
        this.listener = listener;
        // Zero width with weight 1 splits the row evenly, so four tabs each get a quarter. The
        // same params object is passed to every addView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        if (tabs != null && tabs.size() > 0) {
            this.tabCount = tabs.size();
            for (int i = 0; i < tabs.size(); i++) {
                QTabView mTabView = new QTabView(getContext());
                mTabView.setTag(tabs.get(i));
                mTabView.initData(tabs.get(i));
                mTabView.setOnClickListener(this);
                addView(mTabView, params);
            }
        } else {
            // A null or empty list is rejected before any view is added.
            throw new IllegalArgumentException("tabs can not be empty");
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the ViewBeanTab set in initData. The listener must be non-null here.
        listener.onTabClick((ViewBeanTab) v.getTag());//回调TAB点击事件
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions and reselecting the child that is already selected are both
        // ignored.
        if (position < tabCount && position >= 0) {
            View view = getChildAt(position);
            if (selectView != view) {
                view.setSelected(true);
                currentTab = position;
                if (selectView != null) {
                    selectView.setSelected(false);
                }
                selectView = view;
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setDrawableRight(int position, int drawableRight) {
        // position must name an existing child, and the cast relies on initData having added only
        // QTabView children.
        QTabView mTabView = (QTabView) getChildAt(position);
        mTabView.setDrawableRight(drawableRight);
    }

    public interface OnQTabClickListener {
        void onTabClick(ViewBeanTab item);
    }
}
