package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's alias callback holder.
 */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
