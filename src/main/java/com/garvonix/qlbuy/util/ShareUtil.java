/*
 * Shares a ShareBean to QQ, WeChat or Weibo through each platform's SDK. QQ gets a default-type
 * bundle with title, summary, link and image. WeChat gets a web-page message that is sent only
 * after Glide loads its thumbnail. Weibo gets plain text built from the content and link, and only
 * when its environment check passes. The QQ and Weibo clients are made on each call; WeChat uses
 * the API held by the App instance.
 */
package com.garvonix.qlbuy.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.bean.ShareBean;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 分享工具 1.qq 2.微信 3.微博
 */
public class ShareUtil {
    /**
     * 分享到qq
     * @param shareBean
     */
    public static void shareToQQ(Activity activity, IUiListener iUiListener, ShareBean shareBean) {
        // A new Tencent client is made per call, and the caller's listener is passed to shareToQQ
        // to get the result callbacks.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary, target URL and image
        // URL set below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.getTitle());//必填
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.getContent());//选填
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareBean.getUrl());//必填
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareBean.getImgUrl());
        mTencent.shareToQQ(activity, params, iUiListener);
    }

    /**
     * 分享到微信
     * @param type
     * @param mShareBean
     */
    public static void shareToWechat(final Activity activity, final int type, final ShareBean mShareBean) {
        // Logs the type and all four share fields before anything is built.
        LogUtil.i("分享内容:" + type + ",  " + mShareBean.getUrl() + ",  " + mShareBean.getTitle() + ",  " + mShareBean.getContent() + ",  " + mShareBean.getImgUrl());
        //初始化一个WXWebpageObject,填写url
        final WXWebpageObject webpage = new WXWebpageObject();
        // The web-page object carries only the link; the title and description go on the message
        // that wraps it.
        webpage.webpageUrl = mShareBean.getUrl();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareBean.getTitle();
        msg.description = mShareBean.getContent();

        // The request is sent only once Glide delivers the thumbnail, scaled down to thumbnail size.
        // If the image fails to load, nothing reaches WeChat and the user is told.
        Glide.with(activity).load(mShareBean.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                msg.setThumbImage(resource);//重点

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id, so each request
                // has its own value.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Type 0 sends to a chat session; any other value posts to the timeline.
                req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline/*表示分享到朋友圈*/;

                //调用api接口发送数据到微信
                App.getInstance().getWeixinApi().sendReq(req);
            }
        });
    }

    /**
     * 分享到新浪微博
     * @param activity
     * @param mShareBean
     */
    public static void shareToWeibo(Activity activity,ShareBean mShareBean) {
        // A new Weibo API client is made on each call.
        IWeiboShareAPI mIWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        // Registration and sending happen only when the environment check passes; otherwise the
        // method returns without sharing.
        if (mIWeiboShareAPI.checkEnvironment(true)) {
            mIWeiboShareAPI.registerApp();
            //初始化一个TextObject对象
            TextObject textObject = new TextObject();
            // Weibo gets text only, made of the content, two spaces and the URL; the title and
            // image are not used.
            textObject.text = mShareBean.getContent() + "  " + mShareBean.getUrl();

            WeiboMessage weiboMessage = new WeiboMessage();
            weiboMessage.mediaObject = textObject;
            //初始化从第三方到微博的消息请求
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id, as in the WeChat
            // request.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = weiboMessage;

            //发送请求消息到微博，唤起微博分享界面
            mIWeiboShareAPI.sendRequest(request);

        }
    }

}
