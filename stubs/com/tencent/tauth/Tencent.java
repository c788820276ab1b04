package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK (not served). QQ can't be had: a share with a title and a target
 * address completes at once; one missing either is reported as an error.
 */
public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (params.getString("title") == null || params.getString("targetUrl") == null) {
            listener.onError(new UiError(-6, "title or targetUrl missing", null));
        } else {
            listener.onComplete(params);
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
