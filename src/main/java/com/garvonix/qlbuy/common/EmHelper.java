/*
 * A singleton that, when first created, registers one listener with the chat client. That listener
 * posts EmMessageEvent(true) on RxBus for each message from service_agent. startEm opens
 * ChatActivity for the stored uid.
 */
package com.garvonix.qlbuy.common;

import android.content.Context;
import android.content.Intent;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.event.EmMessageEvent;
import com.garvonix.qlbuy.func.chat.ChatActivity;
import com.hyphenate.chat.EMClient;

/**
 * 客服聊天：以当前用户身份打开与客服的会话；客服来消息时通知“我的”页面。
 */
public class EmHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static EmHelper sInstance;

    /**
     * The listener is added here, so building the singleton once is what keeps it registered
     * exactly once.
     */
    private EmHelper() {
        EMClient.getInstance().addMessageListener(new EMClient.EMMessageListener() {
            @Override
            public void onMessageReceived(String from, String text) {
                // Messages from any other sender post nothing.
                if ("service_agent".equals(from)) {
                    RxBus.getDefault().post(new EmMessageEvent(true));
                }
            }
        });
    }

    /**
     * synchronized stops two concurrent first calls from each creating an instance and registering
     * its own listener.
     */
    public static synchronized EmHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EmHelper();
        }
        return sInstance;
    }

    public void startEm() {
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        // The chat user id is the uid with the prefix qluser_. For example, uid 42 gives
        // qluser_42.
        intent.putExtra("userId", "qluser_" + App.getInstance().getAppBean().getUid());
        // The activity is started from the application object rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
