/*
 * Checks the sign-up screen with the test shop server. It covers the local phone check, the
 * verification code request with its 60 s countdown, a refused code, and a successful sign-up that
 * lands signed in on the main screen. fillIn types the code, a password and an invitation code, so
 * each test varies only the phone and the code.
 */
package com.garvonix.qlbuy.func.signup;

import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private static final String TEL = "13912345678";

    private ShopServer server;
    private SignUpActivity signUp;
    private TextView getCode;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        getCode = (TextView) signUp.findViewById(R.id.act_signup_verification_code_get);
    }

    private void fillIn(String code) {
        type(signUp.findViewById(R.id.act_signup_verification_code), code);
        type(signUp.findViewById(R.id.act_signup_password), "abcd1234");
        type(signUp.findViewById(R.id.act_signup_invitation_code), "QL8000");
    }

    @Test
    public void aPhoneThatIsNoMobileNumberIsRefusedAtSignUp() {
        // This 11-digit number starting with 2 is refused before any request, so the toast is
        // checked without waiting.
        type(signUp.findViewById(R.id.act_signup_phone_num), "23912345678");
        fillIn("123456");
        signUp.findViewById(R.id.act_signup_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void theCodeCountsDown60sAndAWrongCodeIsRefused() throws Exception {
        type(signUp.findViewById(R.id.act_signup_phone_num), TEL);
        getCode.performClick();
        // Waits until the server holds a code and the countdown label has started.
        waitFor(() -> server.lastCode(TEL) != null && getCode.getText().toString().endsWith("秒后重新获取"));
        // 60 or 59, depending on whether a tick passed before the check.
        assertTrue(getCode.getText().toString().matches("(60|59)秒后重新获取"));
        assertFalse(getCode.isEnabled());

        // Picks a code sure to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        fillIn("000000".equals(server.lastCode(TEL)) ? "111111" : "000000");
        signUp.findViewById(R.id.act_signup_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());

        // Idling through the full 60 s ends the countdown, and the button can be used again.
        ShopTestSupport.idle(60000);
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aGoodCodeSignsTheNewUserIn() throws Exception {
        type(signUp.findViewById(R.id.act_signup_phone_num), TEL);
        getCode.performClick();
        waitFor(() -> server.lastCode(TEL) != null);
        // Uses the exact code the server sent.
        fillIn(server.lastCode(TEL));
        signUp.findViewById(R.id.act_signup_submit).performClick();
        waitFor(() -> signUp.isFinishing());

        assertEquals(MainActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.getInstance().getAppBean().getUid() > 0);
        assertEquals(TEL, SharedPreferencesUtil.getUserName());
        // Only MainActivity was started, and no second screen follows it.
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
