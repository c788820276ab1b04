/*
 * Shows short toasts through the application context.
 */
package com.garvonix.qlbuy.util;

import android.widget.Toast;

import com.garvonix.qlbuy.App;

public class ToastUtil {
    public static void showShort(String msg) {
        // The application context lets this be called without an activity; it must still run on a
        // thread with a Looper, such as the main thread.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
