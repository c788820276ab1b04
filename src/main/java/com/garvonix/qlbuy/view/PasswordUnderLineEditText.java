/*
 * An EditText that draws a line along its bottom edge.
 */
package com.garvonix.qlbuy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 带下划线的密码输入框。
 */
public class PasswordUnderLineEditText extends AppCompatEditText {

    private final Paint mLinePaint = new Paint();

    public PasswordUnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y sits one pixel above the bottom so the two-pixel stroke stays inside the view.
        float y = getHeight() - 1;
        // Drawn after super.onDraw, so the line lies over the text.
        canvas.drawLine(0, y, getWidth(), y, mLinePaint);
    }
}
