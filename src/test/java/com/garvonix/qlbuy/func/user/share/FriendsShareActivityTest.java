/*
 * Robolectric tests of the invitation screen, signed in against the test server. The first test
 * opens the share dialog for each channel and checks, through server.shares, which channel codes
 * the server recorded and in what order, including results that arrive through WeChat's entry
 * activity. The second test signs up a friend with the invitation code, makes a purchase as that
 * friend, then signs back in and checks that the screen's invite count and commission rise. The
 * screen is destroyed after each test.
 */
package com.garvonix.qlbuy.func.user.share;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsShareActivityTest {

    /**
     * Used both to sign in and to look up this account's recorded shares on the server.
     */
    private static final String TEL = "13800138000";

    private ShopServer server;
    private ActivityController<FriendsShareActivity> controller;
    private FriendsShareActivity share;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.signIn(TEL, "12345678");
        // Set to a code different from the one expected on screen, so seeing QL8000 shows the
        // screen takes the code from the server rather than from the app bean.
        App.getInstance().getAppBean().setInvitecode("QL1000");
        controller = Robolectric.buildActivity(FriendsShareActivity.class).setup();
        share = controller.get();
        waitFor(() -> text(R.id.act_friends_share_invite_code).length() > 0);
    }

    /** Closing the screen ends its share subscription, which the app-wide bus would keep. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) share.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the share button, calls ShopTestSupport.idle(50), and returns the root view of the
     * newest dialog for clicking a channel.
     */
    private View shareDialog() {
        share.findViewById(R.id.act_friends_share_submit).performClick();
        ShopTestSupport.idle(50);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theInvitationShowsAndSharesReportTheirChannel() throws Exception {
        assertEquals("QL8000", text(R.id.act_friends_share_invite_code));
        assertEquals("您已成功邀请0人", text(R.id.act_friends_share_invite));
        assertEquals("150", text(R.id.act_friends_share_amount));
        assertEquals(3, ((RecyclerView) share.findViewById(R.id.act_friends_share_info_recycler_view)).getAdapter().getItemCount());

        shareDialog().findViewById(R.id.dialog_friends_share_qq).performClick();
        // The server records the share asynchronously, so the test waits for the count before
        // reading the toast.
        waitFor(() -> server.shares(TEL).size() == 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ShopTestSupport.idle(50);
        shareDialog().findViewById(R.id.dialog_friends_share_weibo).performClick();
        Intent weibo = shadowOf(share).getNextStartedActivity();
        // The share starts an intent back to this screen; delivering it as a new intent completes
        // the share.
        controller.newIntent(weibo);
        waitFor(() -> server.shares(TEL).size() == 2);
        // The server keeps channel codes in the order shared: 1, then 4.
        assertEquals(Arrays.asList(1, 4), server.shares(TEL));

        // WeChat friends and moments: the share, with the logo fetched, reaches WeChat's answer
        final Application app = (Application) RuntimeEnvironment.getApplication();
        for (int choice : new int[]{R.id.dialog_friends_share_wechat_friend, R.id.dialog_friends_share_wechat_zone}) {
            ShopTestSupport.idle(50);
            shareDialog().findViewById(choice).performClick();
            // The WeChat share starts from the application context, so the intent is read from the
            // application's shadow, not the activity's.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            controller.pause(); // WeChat comes to the front
            // Builds the entry activity from the intent the share started, as if WeChat had
            // answered.
            Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            controller.resume();
        }
        waitFor(() -> server.shares(TEL).size() == 4);
        // Both WeChat choices record code 2, after the earlier 1 and 4.
        assertEquals(Arrays.asList(1, 4, 2, 2), server.shares(TEL));

        // WeChat answers a cancelled share as WeChat starts its entry activity
        Intent cancelled = new Intent(App.getInstance(), WXEntryActivity.class)
                .putExtra("wx_resp_type", 2).putExtra("wx_resp_err_code", -2);
        // Unlike the two shares above, this reply comes with no share before it; it must toast
        // failure and add nothing to the server.
        Robolectric.buildActivity(WXEntryActivity.class, cancelled).setup();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.shares(TEL).size());
    }

    @Test
    public void anInviteesSignUpCountsAndItsPurchaseEarnsCommission() throws Exception {
        String friend = "13700000000";
        HttpHelper.getApiHelper().verificationCode(friend, 1).toBlocking().first();
        SignUpBean signUp = HttpHelper.getApiHelper().signUp(friend,
                StringUtil.stringToMD5("friend1234"), server.lastCode(friend), "QL8000").toBlocking().first();
        // The calls that follow run as the friend, using its new user id and token.
        HttpHelper.reSetHeadBean(signUp.getData().getUser_id(), signUp.getData().getToken());
        int gpid = HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData().get(2).getGpid();
        // the new account has no balance, so it tops up first
        String order = HttpHelper.getApiHelper().recharge(2, "100").toBlocking().first().getData().getOut_trade_no();
        server.wechatPaid(order);
        HttpHelper.getApiHelper().checkWechatPayStatus(order).toBlocking().first();
        // Two shares of the third listed item; a reply code of 200 is the success asserted here.
        assertEquals(200, HttpHelper.getApiHelper().buyCommodity(gpid, 2, "", 0).toBlocking().first().getCode());

        // Signs back in as the inviter, replacing the friend's id and token.
        ShopTestSupport.signIn(TEL, "12345678");
        // Pausing and resuming makes the screen load its figures again.
        controller.pause().resume();
        waitFor(() -> "您已成功邀请1人".equals(text(R.id.act_friends_share_invite)));
        // The friend's purchase adds 1, taking the commission from 150 to 151.
        assertEquals("151", text(R.id.act_friends_share_amount));
    }
}
