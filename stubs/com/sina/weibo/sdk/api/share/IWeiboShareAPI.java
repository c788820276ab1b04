package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/**
 * Stand-in for the Weibo SDK (not served): the share API.
 */
public interface IWeiboShareAPI {
    boolean checkEnvironment(boolean showDownloadDialog);

    boolean registerApp();

    boolean sendRequest(SendMessageToWeiboRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
