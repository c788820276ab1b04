package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (not served): a message to post.
 */
public class WeiboMessage {
    public TextObject mediaObject;
}
