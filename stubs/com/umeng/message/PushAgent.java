package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK, which can't be had: register hands out a device token made
 * here, and addAlias reports the alias bound.
 */
public class PushAgent {

    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(java.util.UUID.randomUUID().toString().replace("-", ""));
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "alias " + alias);
    }
}
