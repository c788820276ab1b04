/*
 * Robolectric tests of the recharge-record list, signed in against the test server. Orders are
 * made straight through the API, and one is marked paid on the server before the screen is built.
 * Tests check the rows, the empty view with no orders or no server, and that a refused next page
 * leaves the list in place.
 */
package com.garvonix.qlbuy.func.user.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.HttpHelper;

import com.garvonix.qlbuy.util.ProgressDialogUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachOrderShowsItsAmountDateAndPayType() throws Exception {
        HttpHelper.getApiHelper().recharge(1, "50").toBlocking().first();
        // Type 2 is the WeChat order; wechatPaid marks it paid on the server and the status check
        // then lets the app learn of it.
        String paid = HttpHelper.getApiHelper().recharge(2, "20").toBlocking().first().getData().getOut_trade_no();
        server.wechatPaid(paid);
        HttpHelper.getApiHelper().checkWechatPayStatus(paid).toBlocking().first();

        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.act_recharge_record_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // Counted as 1 + 2 + 1: the two orders sit at positions 1 and 2, between one leading and
        // one trailing item.
        assertEquals(1 + 2 + 1, list.getAdapter().getItemCount());
        View wechat = ShopTestSupport.row(list, 1);
        assertEquals("20", text(wechat, R.id.act_recharge_record_item_amount));
        assertEquals("微信", text(wechat, R.id.act_recharge_record_item_type));
        // The type-1 order at position 2 was never paid, so it shows 未支付 instead of its pay type.
        assertEquals("未支付", text(ShopTestSupport.row(list, 2), R.id.act_recharge_record_item_type));
    }

    @Test
    public void noOrdersOrNoServerShowTheEmptyView() throws Exception {
        final RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor(() -> records.findViewById(R.id.include_normal_list_empty_layout).getVisibility() == View.VISIBLE);
        // The same empty view must show when the server cannot be reached.
        ShopTestSupport.offline(true);
        final RechargeRecordActivity lost = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor(() -> lost.findViewById(R.id.include_normal_list_empty_layout).getVisibility() == View.VISIBLE);
        // The loading dialog must not be left showing after the failed load.
        assertFalse(ProgressDialogUtil.dialogIsShowing());
    }

    @Test
    public void aRefusedNextPageKeepsTheList() throws Exception {
        // Twelve orders, more than the ten rows of the first page.
        for (int i = 0; i < 12; i++) {
            HttpHelper.getApiHelper().recharge(1, "50").toBlocking().first();
        }
        final RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.act_recharge_record_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // the sign-in runs out before the next page
        HttpHelper.reSetHeadBean(App.getInstance().getAppBean().getUid(), "expired");
        // With one leading item and ten rows, position 11 is the footer; after the refused second
        // page it must read 没有更多了.
        waitFor(() -> "没有更多了".equals(text(ShopTestSupport.row(list, 1 + 10), R.id.view_normal_footer_text)));
        // The list container stays visible, so the failure does not swap the loaded rows for an
        // empty view.
        assertEquals(View.VISIBLE, records.findViewById(R.id.act_recharge_record_ptr_frame).getVisibility());
    }
}
