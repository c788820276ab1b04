/*
 * Shows year, month and day wheels covering 1900 up to the current year, opening on today. Each
 * wheel position maps to a date part by offset: year minus 1900, Calendar's zero-based month, and
 * day minus one. Changing the year or month rebuilds the day list for that month and keeps the
 * chosen day where it still fits. getCurrentDate turns the three positions back into a Date.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garvonix.qlbuy.view.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 年、月、日三个滚轮组成的日期选择器；日的范围随年月变化。
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private static final int YEAR_START = 1900;

    private WheelPicker mYear;
    private WheelPicker mMonth;
    private WheelPicker mDay;
    private int mYearEnd;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        mYearEnd = now.get(Calendar.YEAR);
        mYear = addWheel(range(YEAR_START, mYearEnd, "年"));
        mMonth = addWheel(range(1, 12, "月"));
        mDay = addWheel(range(1, 31, "日"));
        // Year and month are set before updateDays, so the day wheel is sized for the current
        // month before today's day is chosen.
        mYear.setValue(mYearEnd - YEAR_START);
        mMonth.setValue(now.get(Calendar.MONTH));
        updateDays();
        mDay.setValue(now.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private WheelPicker addWheel(List<String> data) {
        WheelPicker picker = new WheelPicker(getContext());
        picker.setData(data);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    /**
     * Reads the day before setData, because setData resets the wheel to position 0. Example: 31
     * January, then February 2023 with 28 days, gives min(30, 27) = 27, so 28日 stays selected.
     */
    private void updateDays() {
        Calendar calendar = new GregorianCalendar(YEAR_START + mYear.getValue(), mMonth.getValue(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDay.getValue(), days - 1);
        mDay.setData(range(1, days, "日"));
        mDay.setValue(day);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The year matters too: 29 February 2024 becomes 28 February when the year moves to 2023.
        if (picker != mDay) {
            updateDays();
        }
    }

    public Date getCurrentDate() {
        // The time is midnight in the default time zone, since GregorianCalendar's date
        // constructor sets no hours.
        return new GregorianCalendar(YEAR_START + mYear.getValue(), mMonth.getValue(), mDay.getValue() + 1).getTime();
    }

    public void setItemTextColor(int color) {
        mYear.setItemTextColor(color);
        mMonth.setItemTextColor(color);
        mDay.setItemTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        mYear.setSelectedItemTextColor(color);
        mMonth.setSelectedItemTextColor(color);
        mDay.setSelectedItemTextColor(color);
    }

    public void setCurved(boolean curved) {
        mYear.setCurved(curved);
        mMonth.setCurved(curved);
        mDay.setCurved(curved);
    }

    public void setAtmospheric(boolean atmospheric) {
        mYear.setAtmospheric(atmospheric);
        mMonth.setAtmospheric(atmospheric);
        mDay.setAtmospheric(atmospheric);
    }
}
