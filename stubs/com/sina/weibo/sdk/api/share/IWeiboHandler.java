package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK (not served): receives Weibo's answers.
 */
public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
