/*
 * Hosts a customer-service chat screen. initData reads userId from the intent and fixes the peer
 * to service_agent. It passes the chat type, the peer and the app user's head image to an
 * EaseChatFragment and adds the fragment into the container. It then posts an
 * EmMessageEvent(false) on RxBus. The fragment calls back onClick with an index. Index 0 requests
 * camera and storage permissions before taking a photo, 1 requests storage permissions before
 * choosing a local picture, and 2 opens a help page in WebActivity.
 */
package com.garvonix.qlbuy.func.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.EmMessageEvent;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentOnClick {

    @Bind(R.id.act_chat_layout)
    FrameLayout mChatLayout;
    /**
     * Created in initData; the permission callbacks check it for null because they run later, when
     * the permission result arrives.
     */
    private EaseChatFragment chatFragment;
    private String userId;
    private String toChatUsername;

    @Override
    protected int getContentView() {
        return R.layout.act_chat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        userId = getIntent().getStringExtra("userId");
        // The chat peer is this fixed name, not the userId read from the intent; onNewIntent
        // decides its behaviour from this value.
        toChatUsername = "service_agent";
        chatFragment = new EaseChatFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("userId", toChatUsername);
        bundle.putString("userHeadImg", App.getInstance().getAppBean().getHeadImg());
        chatFragment.setArguments(bundle);

        // Registering this activity as the handler routes the fragment's menu taps to onClick
        // below.
        chatFragment.setEaseChatFragmentOnClick(this);

        // Adds the fragment into the container that is bound as mChatLayout.
        getSupportFragmentManager().beginTransaction().add(R.id.act_chat_layout, chatFragment).commit();

        // Posts false to EmMessageEvent subscribers each time this chat screen is set up.
        RxBus.getDefault().post(new EmMessageEvent(false));

    }

    @Override
    protected void onNewIntent(Intent intent) {

        // With the service agent as peer, the new intent goes to the default handling and this
        // screen stays. For any other peer, the screen is closed and relaunched with the new
        // intent.
        if (toChatUsername.equals("service_agent")) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }



    @Override
    public void onClick(int index) {
        switch (index){
            case 0:
                // Taking a photo needs the camera and both storage permissions. The callback
                // receives one Boolean, which is true only if all of them were granted; otherwise
                // a toast is shown.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    if (chatFragment != null){
                                        chatFragment.selectPicFromCamera();
                                    }
                                }else {
                                    ToastUtil.showShort("无法获取拍照所需的权限");
                                }
                            }
                        });
                break;
            case 1:
                // Picking a local picture needs only the two storage permissions; a denial shows
                // the same toast text as the camera case.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    if (chatFragment != null){
                                        chatFragment.selectPicFromLocal();
                                    }
                                }else {
                                    ToastUtil.showShort("无法获取拍照所需的权限");
                                }
                            }
                        });
                break;
            case 2:
                // Opens the help page in WebActivity, with a title, web type 701 and the page
                // address as extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("urlTitle","常见问题");
                intent.putExtra("webType", 701);
                intent.putExtra("loadUrl","http://help.shop.example/static/common_problem.html");
                jump(intent,false);
                break;
        }
    }
}
