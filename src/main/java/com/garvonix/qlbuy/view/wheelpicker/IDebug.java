package com.garvonix.qlbuy.view.wheelpicker;

/**
 * To unify the mDebug interface of the wheelpicker.
 */
public interface IDebug {

    /**
     * Turns debug mode on or off for a wheel picker that implements this.
     */
    void setDebug(boolean debug);
}
