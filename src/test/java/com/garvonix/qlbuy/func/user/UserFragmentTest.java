/*
 * Robolectric tests of the user tab on the main screen, signed in against the test server. setUp
 * opens the tab and waits until the account has loaded; tests then read labels through text, click
 * the title and grid, and check the intents the main activity recorded.
 */
package com.garvonix.qlbuy.func.user;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.password.PayPasswordActivity;
import com.garvonix.qlbuy.func.user.share.FriendsShareActivity;
import com.garvonix.qlbuy.func.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab_user).performClick();
        // The label prefix 昵称： is three characters, so a length above three means the nickname
        // itself has arrived.
        waitFor(() -> main.findViewById(R.id.frg_user_nick_name) != null && text(R.id.frg_user_nick_name).length() > 3);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theAccountShowsCheckInOpensItsPageAndTheTabRefreshes() throws Exception {
        assertEquals("昵称：乐购达人", text(R.id.frg_user_nick_name));
        assertEquals("积分：120", text(R.id.frg_user_credit));
        assertEquals("趣乐币：500", text(R.id.frg_user_gold));
        waitFor(() -> ((ImageView) main.findViewById(R.id.frg_user_avatar)).getDrawable() != null);

        main.findViewById(R.id.frg_user_title_left).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("签到", web.getStringExtra("urlTitle"));
        // The sign-in button opens the web screen with a title and URL passed as extras.
        assertEquals("https://api.shopapp.example/h5/user/myreach", web.getStringExtra("loadUrl"));

        // Checks in straight through the API, blocking for the reply, so the server's credit
        // changes without the screen being told.
        HttpHelper.getApiHelper().checkIn().toBlocking().first();
        // Leaving the tab and coming back must reload it; credit going from 120 to 130 shows that
        // the reload fetched new data.
        main.findViewById(R.id.act_main_tab_indiana).performClick();
        ShopTestSupport.idle(100);
        main.findViewById(R.id.act_main_tab_user).performClick();
        waitFor(() -> "积分：130".equals(text(R.id.frg_user_credit)));
    }

    @Test
    public void theGridOpensThePayPasswordAndInvitations() {
        GridView grid = (GridView) main.findViewById(R.id.frg_user_grid_layout);
        // No item view is passed; position and id are both the grid index, 1 then 2.
        grid.performItemClick(null, 1, 1);
        assertEquals(PayPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 2, 2);
        assertEquals(FriendsShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
