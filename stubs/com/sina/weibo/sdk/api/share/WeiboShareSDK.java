/*
 * Answers every share locally: sendRequest contacts no Weibo app, unlike the real SDK, and instead
 * restarts the caller with errCode 0 for non-blank text, or 2 otherwise.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK (not served). Weibo can't be had: a post with text is answered as
 * posted (errCode 0), one without text as failed (2), by a new intent to the calling activity,
 * the way Weibo answers.
 */
public class WeiboShareSDK {

    static final String EXTRA_ERR_CODE = "weibo_resp_err_code";
    static final String EXTRA_ERR_MSG = "weibo_resp_err_msg";

    public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean checkEnvironment(boolean showDownloadDialog) {
                return true;
            }

            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(SendMessageToWeiboRequest request) {
                boolean hasText = request.message != null && request.message.mediaObject != null
                        && request.message.mediaObject.text != null && request.message.mediaObject.text.trim().length() > 0;
                Intent intent = new Intent(context, context.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(EXTRA_ERR_CODE, hasText ? 0 : 2);
                intent.putExtra(EXTRA_ERR_MSG, hasText ? "" : "分享内容为空");
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
                response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
