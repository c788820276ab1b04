/*
 * Gives every grid item a left and bottom gap of space, then removes the left gap from
 * first-column items so the grid lines up with the edge. It can optionally treat position 0 as a
 * header with no gaps.
 */
package com.garvonix.qlbuy.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置RecyclerView 四周所有item之间的间距
 * 适用于GridLayout
 */
public class RecyclerViewGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;
    private boolean isHaveHead;//是否有头部

    public RecyclerViewGridSpaceItemDecoration(int space, int spanCount, boolean isHaveHead) {
        this.space = space;
        this.spanCount = spanCount;
        this.isHaveHead = isHaveHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        if (isHaveHead) {
            // With a header at position 0, the first column holds positions where position %
            // spanCount is 1; for spanCount 3 that is 1, 4 and 7.
            if ((parent.getChildLayoutPosition(view) % spanCount - 1) == 0 || parent.getChildLayoutPosition(view) == 0) {
                outRect.left = 0;
            }
            // The header at position 0 gets no bottom gap, and the condition above has already
            // cleared its left gap.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.bottom = 0;
            }
        } else {
            // Without a header, the first column is positions 0, 3 and 6 for spanCount 3.
            if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                outRect.left = 0;
            }
        }
    }
}
