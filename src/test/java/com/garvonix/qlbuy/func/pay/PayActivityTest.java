/*
 * Tests for buying a commodity. The flow runs from the home grid's buy popup through PayActivity,
 * red-packet choice and PaySuccessActivity, plus the pay-password keypad, a short balance and the
 * signed-out case. Each screen is built by hand from the intent the previous one started; next()
 * pops that intent. A result is passed back with receiveResult. Balance checks assume the
 * signed-in account starts at 500, as aShortBalanceIsRefused confirms.
 */
package com.garvonix.qlbuy.func.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.user.redpacket.RedPacketActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static final String TEL = "13800138000";

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.storeFilters();
    }

    private MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.frg_indiana_recycler_view);
        // More than two rows means the header and at least two commodities have loaded.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
        return main;
    }

    /** Taps "立即购买" on the n-th commodity of the home grid. */
    private void tapBuy(MainActivity main, int n) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.frg_indiana_recycler_view);
        // n + 1 skips the grid's header row.
        ShopTestSupport.row(grid, n + 1).findViewById(R.id.frg_commodity_list_item_buy).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShopTestSupport.idle(50);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buyingFromTheGridWithARedPacketLowersTheBalance() throws Exception {
        ShopTestSupport.signIn(TEL, "12345678");
        MainActivity main = home();
        tapBuy(main, 1); // 智能手机 128G: 24 shares left
        PopupWindow popup = ShopTestSupport.latestPopup();
        View buy = popup.getContentView();
        ShopTestSupport.idle(300);
        // The popup opens with a count of 10, and add and sub step it by one.
        assertEquals("10", text(buy, R.id.pop_commodity_detail_buy_count));
        tap(buy, R.id.pop_commodity_detail_buy_add);
        assertEquals("11", text(buy, R.id.pop_commodity_detail_buy_count));
        tap(buy, R.id.pop_commodity_detail_buy_sub);
        // An oversized entry is capped at the 24 shares left, so the total reads 24.
        type(buy.findViewById(R.id.pop_commodity_detail_buy_count), "99999999999");
        assertEquals("总计：24 趣乐币", text(buy, R.id.pop_commodity_detail_buy_total_price));
        tap(buy, R.id.pop_commodity_detail_buy_clear);
        RecyclerView quick = (RecyclerView) buy.findViewById(R.id.pop_commodity_detail_buy_recycler_view);
        // Measure and layout give the quick-pick list view holders to click.
        quick.measure(0, 0);
        quick.layout(0, 0, 1000, 1000);
        quick.findViewHolderForAdapterPosition(0).itemView.performClick(); // + 10
        ShopTestSupport.idle(50);
        // 10 + 25 would exceed the 24 left, so the count is capped at 24.
        quick.findViewHolderForAdapterPosition(1).itemView.performClick(); // + 25, capped
        assertEquals("24", text(buy, R.id.pop_commodity_detail_buy_count));
        type(buy.findViewById(R.id.pop_commodity_detail_buy_count), "20");
        assertEquals("总计：20 趣乐币", text(buy, R.id.pop_commodity_detail_buy_total_price));
        tap(buy, R.id.pop_commodity_detail_buy_submit);

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payIntent = next(main);
        // The price extra is the total for 20 shares, as the popup's total shows.
        assertEquals(20, payIntent.getIntExtra("commodityPrice", 0));
        final PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        assertEquals("2个红包可用", text(pay.getWindow().getDecorView(), R.id.act_pay_red_packet));

        // the red packets usable for this order, one chosen
        tap(pay.getWindow().getDecorView(), R.id.act_pay_red_packet);
        Intent choose = next(pay);
        assertEquals(RedPacketActivity.class.getName(), choose.getComponent().getClassName());
        final RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class, choose).setup().get();
        final RecyclerView usable = (RecyclerView) packets.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.frg_red_packet_recycler_view);
        waitFor(() -> usable.getAdapter() != null);
        // Two usable packets plus one more adapter row.
        assertEquals(2 + 1, usable.getAdapter().getItemCount());
        ShopTestSupport.row(usable, 1).performClick(); // 满20减5
        // Separately built activities do not pass results to each other here, so the chosen
        // packet's result intent is handed to PayActivity by hand.
        shadowOf(pay).receiveResult(choose, Activity.RESULT_OK, shadowOf(packets).getResultIntent());
        assertEquals("已选择5元红包", text(pay.getWindow().getDecorView(), R.id.act_pay_red_packet));
        // 20 minus the 5-off packet leaves 15.
        assertEquals("15趣乐币", text(pay.getWindow().getDecorView(), R.id.act_pay_really_price));

        tap(pay.getWindow().getDecorView(), R.id.act_pay_submit);
        waitFor(pay::isFinishing);
        // 500 - 15 = 485, so the packet discount was applied to the charge.
        assertEquals("485", App.getInstance().getAppBean().getBalance());
        Intent result = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        final PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        final RecyclerView recommend = (RecyclerView) success.findViewById(R.id.act_pay_success_recycler_view);
        waitFor(() -> recommend.getAdapter() != null);
        assertEquals(4, recommend.getAdapter().getItemCount());

        // the packet is used: one is left for such an order
        int gpid = payIntent.getIntExtra("commodityId", 0);
        // Using one packet leaves one usable for a 20-coin order on this period.
        assertEquals(1, HttpHelper.getApiHelper().redPacketCount(20, gpid).toBlocking().first().getData().getCount());
    }

    /**
     * Builds a PayActivity intent for the first commodity of the plain list; price is passed as
     * the order total.
     */
    private Intent payFor(int count, int price) {
        CommodityListBean list = HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first();
        return new Intent(App.getInstance(), PayActivity.class)
                .putExtra("commodityId", list.getData().get(0).getGpid())
                .putExtra("commodityCount", count).putExtra("commodityPrice", price)
                .putExtra("commodityTitle", list.getData().get(0).getGtitle());
    }

    @Test
    public void thePayPasswordIsAskedAndAWrongOneShowsTheServersMessage() throws Exception {
        ShopTestSupport.signIn(TEL, "12345678");
        // Requests a code, then sets the pin through the API; the app bean flag is set as well so
        // PayActivity asks for the pin.
        HttpHelper.getApiHelper().verificationCode(TEL, 2).toBlocking().first();
        String pin = StringUtil.stringToMD5("135790");
        assertEquals(200, HttpHelper.getApiHelper().setPayPassword(server.lastCode(TEL), TEL, pin, pin)
                .toBlocking().first().getCode());
        App.getInstance().getAppBean().setHavePayPassword(1);

        final PayActivity pay = Robolectric.buildActivity(PayActivity.class, payFor(5, 5)).setup().get();
        tap(pay.getWindow().getDecorView(), R.id.act_pay_submit);
        View keypad = ShopTestSupport.latestPopup().getContentView();
        // Digits 1 to 9 sit at index digit - 1 and 0 at index 9.
        int[] keys = {R.id.pop_pay_pwd_1, R.id.pop_pay_pwd_2, R.id.pop_pay_pwd_3, R.id.pop_pay_pwd_4,
                R.id.pop_pay_pwd_5, R.id.pop_pay_pwd_6, R.id.pop_pay_pwd_7, R.id.pop_pay_pwd_8,
                R.id.pop_pay_pwd_9, R.id.pop_pay_pwd_0};
        for (int digit : new int[]{1, 2, 3, 4, 5, 6}) {
            tap(keypad, keys[digit - 1]);
        }
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong pin, the entered digits are cleared.
        assertEquals("", text(keypad, R.id.pop_pay_pwd_layout));

        for (int digit : new int[]{1, 3, 5, 7, 9, 0}) {
            // Maps 0 to index 9 to enter the pin that was set, 135790.
            tap(keypad, keys[digit == 0 ? 9 : digit - 1]);
        }
        waitFor(pay::isFinishing);
        // payFor(5, 5) charges 5: 500 - 5 = 495.
        assertEquals("495", App.getInstance().getAppBean().getBalance());
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        ShopTestSupport.signIn(TEL, "12345678");
        // 600 is more than the 500 balance, so payment is refused with a dialog and the balance
        // stays unchanged.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payFor(600, 600)).setup().get();
        tap(pay.getWindow().getDecorView(), R.id.act_pay_submit);
        assertEquals("余额不足，请充值", ShopTestSupport.latestDialogMessage());
        assertEquals("500", App.getInstance().getAppBean().getBalance());
    }

    @Test
    public void signedOutTheBuyButtonOpensSignIn() throws Exception {
        MainActivity main = home();
        // Signed out, the buy button starts SignInActivity instead of opening the popup.
        tapBuy(main, 0);
        assertEquals(SignInActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
