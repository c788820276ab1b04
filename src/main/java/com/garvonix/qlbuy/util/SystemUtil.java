/*
 * Reads the screen width and places phone calls.
 */
package com.garvonix.qlbuy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemUtil {
    public static int getScreenWidth(Context context) {
        // The width in pixels from the current display metrics, which follows the orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 拨打电话 */
    public static void call(Context context, String phone) {
        // ACTION_CALL dials at once with no confirmation, and needs the CALL_PHONE permission or a
        // SecurityException is thrown.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
