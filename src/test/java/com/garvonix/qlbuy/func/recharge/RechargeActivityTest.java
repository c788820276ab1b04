/*
 * Drives the recharge screen against the test shop server with a signed-in user whose balance
 * starts at 500. It covers the checks made before submitting, Alipay and WeChat outcomes, and the
 * offline case. setUp builds the activity, waits for its page adapter and lays out the nested
 * amount grid so its rows exist. Each test then goes through the tap, balance and customAmount
 * helpers. PaidPayTask is installed only by the test that names it in @Config, so every other
 * Alipay payment fails.
 */
package com.garvonix.qlbuy.func.recharge;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.util.ProgressDialogUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.widget.RechargeSuccessDialog;
import com.garvonix.qlbuy.wxapi.WXPayEntryActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Alipay set to paid, in the tests alone: Alipay tells the shop the order was paid, and the
     * cashier answers 9000 for it.
     */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static because Robolectric creates the shadow instance itself, so setUp points this at
         * each test's new server before the activity is built.
         */
        static ShopServer shop;

        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // Keeps only the out_trade_no value. For "a=1&out_trade_no=X&b=2" the greedy pattern
            // matches the whole string and group 1 is "X". A string without that key comes back
            // unchanged.
            String order = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            shop.alipayPaid(order);
            // Shaped as a cashier result carrying status 9000 and the order number just marked
            // paid on the server.
            return "resultStatus={9000};result={{\"out_trade_no\":\"" + order + "\"}};memo={}";
        }
    }

    private ShopServer server;
    private RechargeActivity recharge;
    private RecyclerView amounts;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        PaidPayTask.shop = server;
        ShopTestSupport.signIn("13800138000", "12345678");
        // a phone's screen is in touch mode, where a tapped amount leaves focus in the custom field
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        final RecyclerView page = (RecyclerView) recharge.findViewById(R.id.act_recharge_info_recycler_view);
        // The page adapter is set asynchronously, so its rows can't be read before this.
        waitFor(() -> page.getAdapter() != null);
        // The amount grid sits inside the page's first row.
        View head = ShopTestSupport.row(page, 0);
        amounts = (RecyclerView) head.findViewById(R.id.act_recharge_money_recycler_view);
        // Without a measure and layout pass a RecyclerView creates no child views, so row() would
        // find no amount rows; this gives the grid a 720 by 600 area.
        amounts.measure(0, 0);
        amounts.layout(0, 0, 720, 600);
    }

    /**
     * Idles 50 ms after the click so work the click posted has run before the next assertion.
     */
    private void tap(int id) {
        recharge.findViewById(id).performClick();
        ShopTestSupport.idle(50);
    }

    /**
     * Asks the server through the app's own API client, blocking for the first answer, so the
     * value reflects the server rather than the screen.
     */
    private String balance() {
        return HttpHelper.getApiHelper().userAccount().toBlocking().first().getData().getBalance();
    }

    /**
     * The custom field is the grid's last row, after the preset amounts.
     */
    private EditText customAmount() {
        return (EditText) ShopTestSupport.row(amounts, amounts.getAdapter().getItemCount() - 1)
                .findViewById(R.id.act_recharge_head_item_edit);
    }

    @Test
    public void amountsShowAndEachCheckSaysWhatIsMissing() throws Exception {
        // Six preset amounts plus the custom field row.
        assertEquals(6 + 1, amounts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.act_recharge_alipay).getVisibility());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.act_recharge_wechat).getVisibility());

        // The checks come in order: pay type first, then amount, then the 5 yuan minimum.
        tap(R.id.act_recharge_submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(R.id.act_recharge_alipay);
        tap(R.id.act_recharge_submit);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        type(customAmount(), "3");
        // Typing an amount selects the custom row, index 6.
        assertTrue(ShopTestSupport.row(amounts, 6).isSelected());
        tap(R.id.act_recharge_submit);
        assertEquals("最小充值金额为5元", ShadowToast.getTextOfLatestToast());
        // Entries above 5000 are cut to 5000, even an 11-digit number beyond the int range.
        type(customAmount(), "6000");
        assertEquals("5000", customAmount().getText().toString());
        type(customAmount(), "99999999999");
        assertEquals("5000", customAmount().getText().toString());

        ShopTestSupport.row(amounts, 2).performClick(); // 50元, after typing in the custom field
        ShopTestSupport.idle(50);
        assertTrue(ShopTestSupport.row(amounts, 2).isSelected());
        assertFalse(ShopTestSupport.row(amounts, 6).isSelected());
        tap(R.id.act_recharge_submit);
        // Without the PaidPayTask shadow the Alipay payment fails, yet the server has already
        // recorded the order for 50.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", HttpHelper.getApiHelper().reChargerecord(1).toBlocking().first().getData().get(0).getAmount());
    }

    @Test
    public void alipayAnswersUnpaidAndTheBalanceStays() throws Exception {
        tap(R.id.act_recharge_alipay);
        ShopTestSupport.row(amounts, 2).performClick();
        tap(R.id.act_recharge_submit);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still the starting 500: the failed payment credited nothing.
        assertEquals("500", balance());
        // a 9000 that Alipay never paid credits nothing
        String order = HttpHelper.getApiHelper().recharge(1, "50").toBlocking().first().getData().getOut_trade_no();
        String result = "{\"out_trade_no\":\"" + order + "\"}";
        // The server refuses the unpaid 9000 report with code 400.
        assertEquals(400, HttpHelper.getApiHelper().alipayReturn("9000", result).toBlocking().first().getCode());
        assertEquals("500", balance());
    }

    /**
     * Shadowing a class outside the Android framework needs its package instrumented, hence
     * instrumentedPackages.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay")
    public void aPaidAlipayOrderRaisesTheBalanceAndTheSuccessDialogAsksForAPayPassword() throws Exception {
        tap(R.id.act_recharge_alipay);
        ShopTestSupport.row(amounts, 2).performClick();
        tap(R.id.act_recharge_submit);
        // A paid recharge starts the result screen from the activity itself.
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent done = shadowOf(recharge).getNextStartedActivity();
        // 1 marks Alipay in the payType extra.
        assertEquals(1, done.getIntExtra("payType", 0));
        // 500 plus the 50 paid.
        assertEquals("550", balance());

        // The same intent is replayed into the result screen, which shows the success dialog under
        // tag "recharge".
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, done).setup().get();
        RechargeSuccessDialog dialog = (RechargeSuccessDialog) result.getSupportFragmentManager().findFragmentByTag("recharge");
        // This user has no pay password, so the dialog offers to set one and hides the plain
        // confirm button.
        assertTrue(dialog.getDialog().findViewById(R.id.dialog_recharge_success_to_set).isShown());
        assertFalse(dialog.getDialog().findViewById(R.id.dialog_recharge_success_sure).isShown());
    }

    @Test
    public void withoutTheServerTheLoadingEndsAndSubmitAsksForAPayType() throws Exception {
        // With the server unreachable the page load fails, but the progress dialog must still
        // close.
        ShopTestSupport.offline(true);
        final RechargeActivity lost = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> !ProgressDialogUtil.dialogIsShowing());
        lost.findViewById(R.id.act_recharge_submit).performClick();
        // The pay-type check is local, so the toast is there at once without waiting.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picks WeChat and 20 yuan and submits. The WeChat result screen is started from the
     * application, not the activity, so the intent is read from the application's shadow and
     * returned for the caller to replay.
     */
    private Intent wechatAnswer() throws Exception {
        tap(R.id.act_recharge_wechat);
        ShopTestSupport.row(amounts, 1).performClick(); // 20元
        tap(R.id.act_recharge_submit);
        final Application app = (Application) RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        return answer;
    }

    @Test
    public void wechatAnswersUnpaidAndPaymentFails() throws Exception {
        Intent answer = wechatAnswer();
        // No wx_resp_err_code extra yet, and the screen reports the payment as failed.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("支付失败", ShopTestSupport.latestDialogMessage());
        assertEquals("500", balance());
        // a success that finds no stored order (the app was restarted) can't be checked
        App.getInstance().setWechatPayInfoBean(null);
        // errCode 0 reports success, but with no stored order it still fails and leaves no
        // progress dialog open.
        answer.putExtra("wx_resp_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("支付失败", ShopTestSupport.latestDialogMessage());
        assertFalse(ProgressDialogUtil.dialogIsShowing());
    }

    @Test
    public void aPaidWechatOrderIsCreditedByTheStatusCheckAndAPayPasswordIsNotAskedAgain() throws Exception {
        // Sets a pay password first: request a code of type 2, then send it with the MD5 of the
        // password as both values.
        HttpHelper.getApiHelper().verificationCode("13800138000", 2).toBlocking().first();
        String pin = StringUtil.stringToMD5("135790");
        HttpHelper.getApiHelper().setPayPassword(server.lastCode("13800138000"), "13800138000", pin, pin).toBlocking().first();
        Intent answer = wechatAnswer();
        // set to paid, in the test alone: WeChat tells the shop, and answers the app with errCode 0
        server.wechatPaid(App.getInstance().getWechatPayInfoBean().getOrderNum());
        answer.putExtra("wx_resp_err_code", 0);
        final WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // The credit is confirmed by a status check, so the dialog arrives later and must be
        // waited for.
        waitFor(() -> result.getSupportFragmentManager().findFragmentByTag("recharge") != null);
        // 500 plus the 20 paid.
        assertEquals("520", balance());
        RechargeSuccessDialog dialog = (RechargeSuccessDialog) result.getSupportFragmentManager().findFragmentByTag("recharge");
        // A pay password is already set, so only the plain confirm button shows.
        assertTrue(dialog.getDialog().findViewById(R.id.dialog_recharge_success_sure).isShown());
        assertFalse(dialog.getDialog().findViewById(R.id.dialog_recharge_success_to_set).isShown());
    }
}
