/*
 * Event carrying one flag, set at construction and changeable later, that says whether new
 * messages have arrived.
 */
package com.garvonix.qlbuy.event;

/**
 * 环信新消息推送
 */

public class EmMessageEvent
{

    private boolean isHaveMsg = false;

    public EmMessageEvent(boolean isHaveMsg)
    {
        this.isHaveMsg = isHaveMsg;
    }

    public boolean isHaveMsg()
    {
        return isHaveMsg;
    }

    public void setHaveMsg(boolean haveMsg)
    {
        isHaveMsg = haveMsg;
    }
}
