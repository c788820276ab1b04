/*
 * Declares a day picker contract: setting the year and month together or apart, and getting or
 * setting the selected day.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

/**
 * The interface for {@link com.garvonix.qlbuy.view.wheelpicker.widgets.WheelDayPicker}.
 */
public interface IWheelDayPicker {

    void setYearAndMonth(int year, int month);

    void setYear(int year);

    void setMonth(int month);

    int getYear();

    int getMonth();

    int getSelectedDay();

    void setSelectedDay(int day);

    int getCurrentDay();
}
