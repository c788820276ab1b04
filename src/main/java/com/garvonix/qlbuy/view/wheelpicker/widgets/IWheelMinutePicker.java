/*
 * Declares a minute picker contract: a start and end minute, settable one at a time or together
 * through setMinuteFrame, plus the selected and current minute.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

/**
 * The interface for {@link com.garvonix.qlbuy.view.wheelpicker.widgets.WheelMinutePicker}.
 */
public interface IWheelMinutePicker {

    void setMinuteStart(int start);

    int getMinuteStart();

    void setMinuteEnd(int end);

    int getMinuteEnd();

    void setMinuteFrame(int start, int end);

    int getSelectedMinute();

    void setSelectedMinute(int minute);

    int getCurrentMinute();
}
