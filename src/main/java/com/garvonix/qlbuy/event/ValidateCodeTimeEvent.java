/*
 * Event carrying one int time value that is set only at construction.
 */
package com.garvonix.qlbuy.event;

public class ValidateCodeTimeEvent
{

    private int time;

    public ValidateCodeTimeEvent(int time)
    {
        this.time = time;
    }

    public int getTime()
    {
        return time;
    }
}
