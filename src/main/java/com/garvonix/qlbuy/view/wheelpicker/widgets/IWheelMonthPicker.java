/*
 * Declares a month picker contract: get and set the selected month, and read the current month.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

/**
 * The interface for {@link com.garvonix.qlbuy.view.wheelpicker.widgets.WheelMonthPicker}.
 */
public interface IWheelMonthPicker {

    int getSelectedMonth();

    void setSelectedMonth(int month);

    int getCurrentMonth();
}
