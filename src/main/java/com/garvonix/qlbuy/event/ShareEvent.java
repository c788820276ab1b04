/*
 * Event carrying a share outcome and an int type, both set once at construction.
 */
package com.garvonix.qlbuy.event;

public class ShareEvent
{

    private boolean success;
    private int type;

    public ShareEvent(boolean success, int type)
    {
        this.success = success;
        this.type = type;
    }
}
