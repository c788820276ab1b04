/*
 * Drives the forgotten-password flow on PasswordActivity against the local server. The test types
 * a phone number, requests a code and reads it from the server with lastCode. It then types the
 * code and a new password and submits. It checks through the sign-in API that the new password is
 * accepted (200) and the old one refused (400).
 */
package com.garvonix.qlbuy.func.password;

import android.content.Intent;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    private static final String TEL = "13800138000";

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
    }

    private static int signInCode(String password) {
        // signIn is called with the MD5 from StringUtil.stringToMD5, not the plain password.
        SignInBean bean = HttpHelper.getApiHelper().signIn(TEL, StringUtil.stringToMD5(password)).toBlocking().first();
        return bean.getCode();
    }

    @Test
    public void aForgottenPasswordIsReplacedAfterTheCode() throws Exception {
        Intent intent = new Intent(App.getInstance(), PasswordActivity.class).putExtra("passwordTitle", "忘记密码");
        final PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        assertEquals("忘记密码", ((TextView) password.findViewById(R.id.widget_title_bar_title)).getText().toString());

        type(password.findViewById(R.id.act_password_phone_num), TEL);
        password.findViewById(R.id.act_password_verification_code_get).performClick();
        // lastCode stays null until the server has issued a code for this phone.
        waitFor(() -> server.lastCode(TEL) != null);
        type(password.findViewById(R.id.act_password_verification_code), server.lastCode(TEL));
        type(password.findViewById(R.id.act_password_password), "newpass88");
        password.findViewById(R.id.act_password_submit).performClick();
        waitFor(() -> password.isFinishing());
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());

        assertEquals(200, signInCode("newpass88"));
        assertEquals(400, signInCode("12345678"));
    }
}
