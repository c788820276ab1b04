/*
 * Checks the sign-in screen against the test shop server. It covers when submit is enabled, that a
 * refused password leaves nobody signed in and nothing stored, and that the right one stores the
 * user and opens the main screen. setUp starts the server and builds a fresh activity before each
 * test.
 */
package com.garvonix.qlbuy.func.signin;

import android.content.Context;
import android.view.View;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity signIn;
    private View submit;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        submit = signIn.findViewById(R.id.act_signin_submit);
    }

    @Test
    public void submitStaysDisabledUntilPhoneHas11AndPassword8Characters() {
        // Enabling needs an 11-digit phone and an 8-character password: 10+8 and 11+7 both stay
        // disabled, and only 11+8 enables.
        assertFalse(submit.isEnabled());
        type(signIn.findViewById(R.id.act_signin_phone_num), "1380013800");
        type(signIn.findViewById(R.id.act_signin_password), "12345678");
        assertFalse(submit.isEnabled());
        type(signIn.findViewById(R.id.act_signin_phone_num), "13800138000");
        assertTrue(submit.isEnabled());
        type(signIn.findViewById(R.id.act_signin_password), "1234567");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        type(signIn.findViewById(R.id.act_signin_phone_num), "13800138000");
        type(signIn.findViewById(R.id.act_signin_password), "87654321");
        submit.performClick();
        // The message comes back in the server's answer, so the test waits for it after the
        // request.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // uid 0 means nobody is signed in, and no user name was stored.
        assertEquals(0, App.getInstance().getAppBean().getUid());
        assertEquals("", SharedPreferencesUtil.getUserName());
    }

    @Test
    public void theRightPasswordStoresTheUserEncryptedAndOpensMainSignedIn() throws Exception {
        type(signIn.findViewById(R.id.act_signin_phone_num), "13800138000");
        type(signIn.findViewById(R.id.act_signin_password), "12345678");
        submit.performClick();
        // The sign-in screen finishing marks the end of a successful flow.
        waitFor(() -> signIn.isFinishing());

        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.getInstance().getAppBean().getUid() > 0);
        assertEquals("13800138000", SharedPreferencesUtil.getUserName());
        // The stored password is the MD5 of the typed one.
        assertEquals(StringUtil.stringToMD5("12345678"), SharedPreferencesUtil.getUserPwd());
        // Read straight from the qlbuy preferences file, bypassing SharedPreferencesUtil, whose
        // getter gives back the plain number; the raw value must not contain that number.
        String stored = App.getInstance().getSharedPreferences("qlbuy", Context.MODE_PRIVATE).getString("userName", "");
        assertFalse(stored.contains("13800138000"));
    }
}
