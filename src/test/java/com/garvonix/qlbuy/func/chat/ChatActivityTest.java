/*
 * Checks the customer-service entry and the chat screen, against the test shop server with the
 * preload filters already stored. Signed out, the entry leads to sign-in. Signed in, the chat's
 * menu asks for camera and storage permissions and opens the camera, gallery and FAQ page. A newly
 * received message lights the unread dot on the user tab until the chat is opened.
 */
package com.garvonix.qlbuy.func.chat;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        // Stores the filters the splash would store on a first run, since these tests start
        // directly at the main screen.
        ShopTestSupport.storeFilters();
    }

    private void home() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper for 100 ms so the screen's first posted work is done before any tap.
        ShopTestSupport.idle(100);
    }

    @Test
    public void signedOutTheServiceAsksForSignIn() throws Exception {
        home();
        main.findViewById(R.id.frg_indiana_assistant).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChatOpensItsMenuAsksPermissionsAndOpensTheFaq() throws Exception {
        ShopTestSupport.signIn("13800138000", "12345678");
        home();
        main.findViewById(R.id.frg_indiana_assistant).performClick();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat is built from the started intent, so it gets whatever extras the entry set.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Menu buttons are found by child index, so reordering the layout changes which button
        // each tap hits.
        ViewGroup menu = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.act_chat_layout)).getChildAt(0);

        menu.getChildAt(1).performClick(); // 拍照
        ShopTestSupport.idle(50);
        RxPermissions.PermissionsFragment asking = (RxPermissions.PermissionsFragment)
                chat.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Answering -1, PERMISSION_DENIED, for all three requests makes the chat report the
        // missing permission.
        asking.onRequestPermissionsResult(42, permissions, new int[]{-1, -1, -1});
        assertEquals("无法获取拍照所需的权限", ShadowToast.getTextOfLatestToast());

        // granted, the camera and the gallery open
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        menu.getChildAt(1).performClick(); // 拍照
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started(chat, null).getAction());
        menu.getChildAt(2).performClick(); // 相册
        Intent gallery = started(chat, null);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        menu.getChildAt(3).performClick(); // 常见问题
        assertEquals("常见问题", started(chat, WebActivity.class).getStringExtra("urlTitle"));
    }

    /** The next activity the chat started: an action when no class is named, else that class. */
    private static Intent started(ChatActivity chat, Class<?> type) {
        // Pulls started intents off the queue until one matches. When no class is given, it skips
        // intents with no action and Robolectric's permission requests. If the queue empties
        // first, the null intent makes the loop condition throw.
        Intent intent;
        do {
            intent = shadowOf(chat).getNextStartedActivity();
        } while (type == null ? intent.getAction() == null || intent.getAction().contains("REQUEST_PERMISSIONS")
                : intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void aNewMessageShowsTheDotAndOpeningTheChatClearsIt() throws Exception {
        ShopTestSupport.signIn("13800138000", "12345678");
        home();
        main.findViewById(R.id.act_main_tab_user).performClick();
        // The dot view exists only once the user tab's content is shown, so the test waits for it
        // first.
        waitFor(() -> main.findViewById(R.id.frg_user_show_message_red_point) != null);
        final View dot = main.findViewById(R.id.frg_user_show_message_red_point);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        // Delivers a message from service_agent through the EMClient instance.
        EMClient.getInstance().receive("service_agent", "您好，有什么可以帮您？");
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.frg_user_show_message).performClick();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Building the chat alone is enough for the dot on the still-running main screen to turn
        // invisible again.
        waitFor(() -> dot.getVisibility() == View.INVISIBLE);
    }
}
