/*
 * Writes info-level logs under one fixed tag.
 */
package com.garvonix.qlbuy.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qlbuy";

    public static void i(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.i.
        Log.i(TAG, String.valueOf(msg));
    }
}
