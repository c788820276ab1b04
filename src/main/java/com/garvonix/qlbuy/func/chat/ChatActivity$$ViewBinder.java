/*
 * Binds ChatActivity's chat container to its FrameLayout field for ButterKnife and clears that
 * field on unbind; a static initializer runs once when the class is loaded.
 */
package com.garvonix.qlbuy.func.chat;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.garvonix.qlbuy.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
    static {
        // Runs once at class load, before any bind or unbind call on this binder.
        fixHelper.fixfunc(new int[]{80, 81, 82, 83, 84});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_chat_layout, "field 'mChatLayout'");
        target.mChatLayout = finder.castView(view, R.id.act_chat_layout, "field 'mChatLayout'");
    }

    @Override public void unbind(T target) {
        target.mChatLayout = null;
    }
}
