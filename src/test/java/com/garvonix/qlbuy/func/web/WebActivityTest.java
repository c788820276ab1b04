/*
 * Checks how WebActivity uses its intent extras. Given loadUrl and urlTitle, it shows the title
 * and loads the address with the signed-in user's uid and token appended. The sign-up screen's
 * agreement link sends no address, so the screen shows a toast and finishes.
 */
package com.garvonix.qlbuy.func.web;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only the server is set up here; each test decides for itself whether to sign in.
        ShopTestSupport.server();
    }

    @Test
    public void theAddressOpensWithItsTitleAndTheSignedInUser() throws Exception {
        ShopTestSupport.signIn("13800138000", "12345678");
        Intent intent = new Intent(App.getInstance(), WebActivity.class)
                .putExtra("loadUrl", "http://api.shop.example/h5/user/mylottery")
                .putExtra("urlTitle", "幸运转盘");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("幸运转盘", ((TextView) web.findViewById(R.id.widget_title_bar_title)).getText().toString());
        String loaded = shadowOf((WebView) web.findViewById(R.id.act_web_webview)).getLastLoadedUrl();
        // The expected address has ?& before uid, so the parameters are joined after a bare ? even
        // though the address had no query; any change to that joining breaks this exact match.
        assertEquals("http://api.shop.example/h5/user/mylottery?&uid=" + App.getInstance().getAppBean().getUid()
                + "&token=" + App.getInstance().getAppBean().getToken(), loaded);
    }

    @Test
    public void theUserAgreementLinkPassesNoAddressSoItSaysSoAndCloses() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.act_signup_agreement).performClick();
        Intent agreement = shadowOf(signUp).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        // 找不到网址 (address not found) is the toast shown when the loadUrl extra is absent.
        assertEquals("找不到网址", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }
}
