package com.garvonix.qlbuy.common;

import android.content.Context;
import android.content.Intent;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.event.EmMessageEvent;
import com.garvonix.qlbuy.func.chat.ChatActivity;

/**
 * 客服聊天：以当前用户身份打开与客服的会话；客服来消息时通知“我的”页面。
 */
public class EmHelper {

    private static EmHelper sInstance;

    private Context mContext;

    private EmHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized EmHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EmHelper(context);
        }
        return sInstance;
    }

    public void startEm() {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("userId", "qluser_" + App.getInstance().getAppBean().getUid());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** 收到客服消息 */
    public void onMessageReceived() {
        RxBus.getDefault().post(new EmMessageEvent(true));
    }
}
