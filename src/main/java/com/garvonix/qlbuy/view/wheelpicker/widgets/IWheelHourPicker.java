/*
 * Declares an hour picker contract: a start and end hour, settable apart or together through
 * setHourFrame, plus the selected and current hour.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

/**
 * The interface for {@link com.garvonix.qlbuy.view.wheelpicker.widgets.WheelHourPicker}.
 */
public interface IWheelHourPicker {

    void setHourStart(int start);

    int getHourStart();

    void setHourEnd(int end);

    int getHourEnd();

    void setHourFrame(int start, int end);

    int getSelectedHour();

    void setSelectedHour(int hour);

    int getCurrentHour();
}
