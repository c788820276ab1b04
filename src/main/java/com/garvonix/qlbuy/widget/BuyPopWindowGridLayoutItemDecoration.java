/*
 * Sets RecyclerView grid offsets: positions 0 to 7 get horizontal offsets by column in rows of
 * four, and positions below spanCount get a bottom offset.
 */
package com.garvonix.qlbuy.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BuyPopWindowGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private int  space;

    private int spanCount;


    public BuyPopWindowGridLayoutItemDecoration(int space, int spanCount) {
        //间距乘以2
        this.space = space*2;
        this.spanCount = spanCount;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //最后一行不需要设置
        if(parent.getChildLayoutPosition(view)+1<=spanCount){
            outRect.bottom=space;
        }

        // Neighbours' offsets sum to the constructor argument: argument 12 makes space 24, so
        // column 0 right is 9, column 1 is 3 and 6, column 2 is 6 and 3, and column 3 left is 9,
        // giving every gap 12.
        switch (parent.getChildLayoutPosition(view)){
            case 0:
            case 4:
                outRect.right=space/4+space/8;
                break;
            case 3:
            case 7:
                outRect.left=space/4+space/8;
                break;
            case 1:
            case 5:
                outRect.left=space/4/2;
                outRect.right=space/4/1;
                break;
            case 2:
            case 6:
                outRect.left=space/4/1;
                outRect.right=space/4/2;
                break;
        }
    }
}
