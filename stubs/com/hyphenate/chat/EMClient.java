package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EaseMob chat client (the chat service can't be had): it hands the messages
 * that the service agent sends to the listeners the app registered.
 */
public class EMClient {

    private static final EMClient sInstance = new EMClient();

    private final List<EMMessageListener> mListeners = new ArrayList<>();

    public static EMClient getInstance() {
        return sInstance;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    /** A message from the service: what the chat service would push to this device. */
    public synchronized void receive(String from, String text) {
        for (EMMessageListener listener : mListeners) {
            listener.onMessageReceived(from, text);
        }
    }

    public interface EMMessageListener {
        void onMessageReceived(String from, String text);
    }
}
