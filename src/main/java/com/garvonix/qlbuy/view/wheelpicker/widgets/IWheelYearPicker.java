/*
 * Declares a year picker contract: a start and end year, settable apart or through setYearFrame,
 * plus the selected and current year.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

/**
 * The interface for {@link WheelYearPicker}.
 */
public interface IWheelYearPicker {

    void setYearStart(int start);

    int getYearStart();

    void setYearEnd(int end);

    int getYearEnd();

    void setYearFrame(int start, int end);

    int getSelectedYear();

    void setSelectedYear(int year);

    int getCurrentYear();
}
