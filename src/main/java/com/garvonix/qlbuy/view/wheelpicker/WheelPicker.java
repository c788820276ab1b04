/*
 * Turns NumberPicker into a wheel over any list. setData labels positions 0 to size-1 with each
 * item's String.valueOf, and getCurrentItemPosition reads the chosen position back.
 */
package com.garvonix.qlbuy.view.wheelpicker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器：从一组数据中选一项。
 */
public class WheelPicker extends NumberPicker {

    /**
     * Blocking descendant focus keeps the inner text field from taking focus, so values cannot be
     * typed in.
     */
    public WheelPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List data) {
        String[] values = new String[data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(data.get(i));
        }
        // 先清空显示值，避免新数据少于旧的范围
        setDisplayedValues(null);
        // Three items give a range of 0..2. An empty list still keeps one position, 0, with no
        // labels.
        setMinValue(0);
        setMaxValue(Math.max(0, values.length - 1));
        setDisplayedValues(values.length == 0 ? null : values);
        // Set after the range, since changing the min or max lets NumberPicker decide wrapping
        // again.
        setWrapSelectorWheel(false);
        setValue(0);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    /** 滚轮本身是平面的，弯曲与透明渐变效果不绘制 */
    public void setCurved(boolean curved) {
    }

    public void setAtmospheric(boolean atmospheric) {
    }
}
