/*
 * A single tab cell that inflates its title and underline from a layout and shows a ViewBeanTab's
 * name. It colours the underline with the main colour while selected and clears it otherwise, and
 * it can put an icon to the right of the title.
 */
package com.garvonix.qlbuy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.ViewBeanTab;

/**
 * desc: 分类TAB标签
 */
public class QTabView extends LinearLayout {

    private View mLineView;
    private TextView mTabTitle;
    private Context mContext;

    public QTabView(Context context) {
        this(context, null);
    }

    public QTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Attaching to this view itself means the title and line are then found among this
        // LinearLayout's own children.
        LayoutInflater.from(context).inflate(R.layout.widget_category_tab, this, true);
        mTabTitle = (TextView) findViewById(R.id.widget_category_tab_title);
        mLineView = findViewById(R.id.widget_category_tab_line);
    }

    public void initData(ViewBeanTab tabItem) {
        mTabTitle.setText(tabItem.getName());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mLineView.setBackgroundColor(getResources().getColor(R.color.main_color));
        } else {
            mLineView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setDrawableRight(int drawableRight) {
        Drawable drawable = mContext.getResources().getDrawable(drawableRight);
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are
        // first set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Any left, top or bottom drawable on the title is cleared.
        mTabTitle.setCompoundDrawables(null, null, drawable, null);
    }
}
