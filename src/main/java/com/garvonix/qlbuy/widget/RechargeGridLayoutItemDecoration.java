/*
 * Gives each grid cell left and right offsets by its column, plus a fixed bottom offset. The
 * column is the layout position modulo spanCount.
 */
package com.garvonix.qlbuy.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the recharge amount grid: space/spanCount between columns, space/4 between rows.
 */
public class RechargeGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    private int spanCount;

    public RechargeGridLayoutItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;
        // 每列左右间距之和相同，列宽一致
        outRect.left = column * space / spanCount / 2;
        outRect.right = (spanCount - 1 - column) * space / spanCount / 2;
        outRect.bottom = space / 4;
    }
}
