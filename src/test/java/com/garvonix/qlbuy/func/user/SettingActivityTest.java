/*
 * Robolectric tests of the settings screen, reached the way a user reaches it: signed in against
 * the test server, the main screen's user tab is opened, its right title-bar button is clicked,
 * and the activity that click started is built as the settings screen. Each test taps a setting
 * through tap, which clicks, calls ShopTestSupport.idle and returns the intent the screen started.
 * The test then either builds that activity or checks what the tap left behind in stored
 * preferences, the app bean and the main screen.
 */
package com.garvonix.qlbuy.func.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.password.PasswordActivity;
import com.garvonix.qlbuy.func.user.feedback.FeedbackActivity;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Server handle from ShopTestSupport, read after a submit to see what the app actually sent.
     */
    private ShopServer server;
    private SettingActivity settings;
    /**
     * Kept past setUp so the sign-out test can hand the intent that settings starts back to this
     * same main activity.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        // a later run: the guide was seen, the user signed in
        SharedPreferencesUtil.setShared("isFirstStart", false);
        ShopTestSupport.signIn("13800138000", "12345678");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = home.get();
        main.findViewById(R.id.act_main_tab_user).performClick();
        // The user tab's title button exists only once its fragment has inflated, so clicking
        // before this wait could hit a null view.
        waitFor(() -> main.findViewById(R.id.frg_user_title_right) != null);
        main.findViewById(R.id.frg_user_title_right).performClick();
        // getNextStartedActivity removes the intent it returns, so the main screen's started
        // intent can be read only this once.
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a settings view, calls ShopTestSupport.idle(50), then returns the next intent the
     * settings screen started, or null if it started none.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        ShopTestSupport.idle(50);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void feedbackIsSentAsTypedAndAnEmptyOneIsRefused() throws Exception {
        final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tap(R.id.act_setting_feedback)).setup().get();
        feedback.findViewById(R.id.act_feedback_submit).performClick();
        // An empty submit must give the fill-in-feedback toast and leave the screen open.
        waitFor(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        // The leading and trailing spaces are kept in the expected value, so this checks that the
        // text reaches the server untrimmed.
        type(feedback.findViewById(R.id.act_feedback_content), "  希望多上新品  ");
        feedback.findViewById(R.id.act_feedback_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("  希望多上新品  ", server.feedback().get(0));
    }

    @Test
    public void thePasswordChangeAndTheVersionShow() {
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, tap(R.id.act_setting_password)).setup().get();
        assertEquals("修改密码", ((TextView) password.findViewById(R.id.widget_title_bar_title)).getText().toString());
        assertEquals("当前版本：1.0", ((TextView) settings.findViewById(R.id.act_setting_version)).getText().toString());
    }

    @Test
    public void signingOutClearsTheStoredUserAndTheMainScreenShowsNoAccount() {
        Intent main = tap(R.id.act_setting_sign_out);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // After sign-out the app bean's uid is 0, and the stored name and password are empty
        // strings rather than absent.
        assertEquals(0, App.getInstance().getAppBean().getUid());
        assertEquals("", SharedPreferencesUtil.getUserName());
        assertEquals("", SharedPreferencesUtil.getUserPwd());
        // the next start is a later run, without the guide
        assertEquals(false, SharedPreferencesUtil.getShared("isFirstStart", true));

        // Delivers the sign-out intent to the existing main activity as a new intent; it must then
        // select the indiana tab.
        home.newIntent(main);
        ShopTestSupport.idle(50);
        assertTrue(home.get().findViewById(R.id.act_main_tab_indiana).isSelected());
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            // True for any fragment that is not a UserFragment, and for a UserFragment only when
            // it is hidden.
            assertTrue(!(fragment instanceof UserFragment) || fragment.isHidden());
        }
    }
}
