/*
 * Tests for setting a pay password. setUp signs in, opens PayPasswordActivity, requests a code
 * without typing a phone number and types the code the server issued for TEL. Each test then
 * enters the two password fields. Matching entries finish the activity and set the app bean's flag
 * to 1. Different entries show a toast and leave the flag at 0.
 */
package com.garvonix.qlbuy.func.password;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;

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

@RunWith(RobolectricTestRunner.class)
public class PayPasswordActivityTest {

    private static final String TEL = "13800138000";

    private ShopServer server;
    private PayPasswordActivity payPassword;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.signIn(TEL, "12345678");
        payPassword = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        payPassword.findViewById(R.id.act_pay_password_get_verification_code).performClick();
        // The code is looked up under TEL although no phone was typed, so the activity sends the
        // code to the signed-in user's phone.
        waitFor(() -> server.lastCode(TEL) != null);
        type(payPassword.findViewById(R.id.act_pay_password_verification_code), server.lastCode(TEL));
    }

    @Test
    public void theCodeGoesToTheStoredPhoneAndThePasswordIsSet() throws Exception {
        type(payPassword.findViewById(R.id.act_pay_password_password_input), "135790");
        type(payPassword.findViewById(R.id.act_pay_password_password_input_again), "135790");
        payPassword.findViewById(R.id.act_pay_password_submit).performClick();
        waitFor(() -> payPassword.isFinishing());
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.getInstance().getAppBean().isHavePayPassword());
    }

    @Test
    public void twoDifferentPasswordsAreRefused() throws Exception {
        type(payPassword.findViewById(R.id.act_pay_password_password_input), "135790");
        type(payPassword.findViewById(R.id.act_pay_password_password_input_again), "135791");
        payPassword.findViewById(R.id.act_pay_password_submit).performClick();
        // The mismatch toast appears and the screen stays open.
        waitFor(() -> "两次输入的支付密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payPassword.isFinishing());
        assertEquals(0, App.getInstance().getAppBean().isHavePayPassword());
    }
}
