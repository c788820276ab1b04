/*
 * Robolectric tests of the exchange and withdrawal forms opened from the invitation screen, and of
 * its commission detail. Both forms are the same ExchangeActivity, started by different buttons.
 * submit types an amount and clicks, so each toast shows which rule rejected it, and after success
 * commission reads the server's remaining commission. The invitation screen is destroyed after
 * each test.
 */
package com.garvonix.qlbuy.func.user.share;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    /**
     * Kept so close can drive the invitation screen through pause, stop and destroy after each
     * test.
     */
    private ActivityController<FriendsShareActivity> controller;
    private FriendsShareActivity share;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
        controller = Robolectric.buildActivity(FriendsShareActivity.class).setup();
        share = controller.get();
        // The commission amount is filled in by a server reply, so the test waits before opening a
        // form.
        waitFor(() -> ((TextView) share.findViewById(R.id.act_friends_share_amount)).getText().length() > 0);
    }

    /** Closing the invitation screen ends its share subscription on the app-wide bus. */
    @After
    public void close() {
        // Runs the steps in lifecycle order; destroy without pause and stop would not follow what
        // Android does.
        controller.pause().stop().destroy();
    }

    /**
     * Clicks an invitation button, calls ShopTestSupport.idle(50), then builds the
     * ExchangeActivity from the intent it started.
     */
    private ExchangeActivity open(int button) {
        share.findViewById(button).performClick();
        ShopTestSupport.idle(50);
        Intent intent = Shadows.shadowOf(share).getNextStartedActivity();
        return Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
    }

    private static void submit(ExchangeActivity exchange, String amount) {
        type(exchange.findViewById(R.id.act_exchange_amount), amount);
        exchange.findViewById(R.id.act_exchange_submit).performClick();
        ShopTestSupport.idle(50);
    }

    /**
     * Asks the server for the commission left, independent of what the screen shows.
     */
    private static String commission() {
        return HttpHelper.getApiHelper().invite().toBlocking().first().getData().getCommision();
    }

    @Test
    public void anExchangeChecksItsRulesThenMovesCommissionIntoTheBalance() throws Exception {
        final ExchangeActivity exchange = open(R.id.act_friends_share_exchange);
        submit(exchange, "");
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        submit(exchange, "0");
        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        // 151 is one above the 150 of commission available.
        submit(exchange, "151");
        assertEquals("超出可提取范围", ShadowToast.getTextOfLatestToast());
        submit(exchange, "50");
        waitFor(exchange::isFinishing);
        // Exchanging 50 of 150 leaves 100, and the account balance reads 550.
        assertEquals("100", commission());
        assertEquals("550", HttpHelper.getApiHelper().userAccount().toBlocking().first().getData().getBalance());
    }

    @Test
    public void aWithdrawalNeedsAnAccountAndAtLeast100() throws Exception {
        final ExchangeActivity withdraw = open(R.id.act_friends_share_withdrawals);
        // A lone dot is refused the same as an empty amount.
        submit(withdraw, ".");
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        // A valid amount with no account fails on the account first.
        submit(withdraw, "120");
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        type(withdraw.findViewById(R.id.act_exchange_account), "me@alipay.example");
        // With an account filled in, 99 falls under the 100 minimum.
        submit(withdraw, "99");
        assertEquals("100元起可提现", ShadowToast.getTextOfLatestToast());
        submit(withdraw, "120");
        waitFor(withdraw::isFinishing);
        // Withdrawing 120 of 150 leaves 30.
        assertEquals("30", commission());
    }

    @Test
    public void theCommissionDetailListsEachEntry() throws Exception {
        share.findViewById(R.id.act_friends_share_detail).performClick();
        Intent intent = Shadows.shadowOf(share).getNextStartedActivity();
        CommissionDetailActivity detail = Robolectric.buildActivity(CommissionDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) detail.findViewById(R.id.act_commission_detail_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // Three items with the single entry at position 1.
        assertEquals(1 + 1 + 1, list.getAdapter().getItemCount());
        View entry = ShopTestSupport.row(list, 1);
        assertEquals("邀请奖励", ((TextView) entry.findViewById(R.id.act_commission_detail_item_title)).getText().toString());
        // The one entry is the invitation reward of 150.
        assertEquals("+150", ((TextView) entry.findViewById(R.id.act_commission_detail_item_amount)).getText().toString());
    }
}
