/*
 * A reusable title bar: this RelativeLayout inflates its own layout into itself and sends clicks
 * on the back icon, the left text and the right text to one TitleClickCallback. After inflation
 * the caller configures it with one of the two setters, which set the title, reveal the optional
 * views and install the callback; until then clicks are ignored. The setters only ever make views
 * VISIBLE and never hide them, so the starting visibility comes from the layout file.
 */
package com.garvonix.qlbuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvonix.qlbuy.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private TextView mRight;
    private TextView mLeft;
    private TitleClickCallback mTitleClickCallback;
    private RelativeLayout mLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Because attachToRoot is true, the layout is added as a child of this bar, so the
        // following lookups search inside the bar itself.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mLayout = (RelativeLayout) view.findViewById(R.id.widget_title_layout);
        mBack = (ImageView) view.findViewById(R.id.widget_title_bar_back);
        mTitle = (TextView) view.findViewById(R.id.widget_title_bar_title);
        mRight = (TextView) view.findViewById(R.id.widget_title_bar_right);
        mLeft = (TextView) view.findViewById(R.id.widget_title_bar_left);

        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While no callback has been installed, clicks on all three views do nothing.
        if (mTitleClickCallback != null) {
            switch (v.getId()) {
                case R.id.widget_title_bar_back:
                    mTitleClickCallback.onBackClick();
                    break;
                case R.id.widget_title_bar_left:
                    mTitleClickCallback.onLeftClick();
                    break;
                case R.id.widget_title_bar_right:
                    mTitleClickCallback.onRightClick();
                    break;
            }
        }
    }

    /**
     * There is one method for each clickable view, so an implementer must handle all three even if
     * the setter used never shows the left or right view.
     */
    public interface TitleClickCallback {
        void onBackClick();

        void onRightClick();

        void onLeftClick();
    }

    /**
     * Shows the back icon and, optionally, the right text. The title is trimmed here, so a null
     * title throws; the other setter passes the title through untrimmed.
     */
    public void setShowBackTitleClickCallback(String title, boolean isRightShow, String rightText, TitleClickCallback titleClickCallback) {
        mTitle.setText(title.trim());
        mBack.setVisibility(VISIBLE);
        if (isRightShow) {
            mRight.setText(rightText);
            mRight.setVisibility(VISIBLE);
        }
        this.mTitleClickCallback = titleClickCallback;
    }

    /**
     * Leaves the back icon at its layout visibility and can also reveal the left text; the title
     * is set untrimmed.
     */
    public void setHideBackTitleClickCallback(String title, boolean isRightShow, String rightText, boolean isLeftShow, String leftText, TitleClickCallback titleClickCallback) {
        mTitle.setText(title);
        if (isRightShow) {
            mRight.setText(rightText);
            mRight.setVisibility(VISIBLE);
        }
        if (isLeftShow) {
            mLeft.setText(leftText);
            mLeft.setVisibility(VISIBLE);
        }
        this.mTitleClickCallback = titleClickCallback;
    }

    /**
     * Changes only the text; if the right view is still hidden, it stays hidden.
     */
    public void setRightText(String str) {
        mRight.setText(str);
    }

    //设置标题背景色
    public void setTitleBackGroundColor(int backGroundColor) {
        mLayout.setBackgroundColor(backGroundColor);
    }

    //设置标题文字色
    public void setTitleTextColor(int textColor) {
        mTitle.setTextColor(textColor);
    }

    //设置返回图片
    public void setTitleBackImg(int imgId) {
        mBack.setImageResource(imgId);
    }
}
