/*
 * Robolectric tests for the commodity detail screen, run against the local ShopServer that setUp
 * gets from ShopTestSupport.server() before signing a user in. Tests reach the screen from the
 * home grid, a banner, a web link and an explicit intent. open() is the shared entry point: it
 * builds the activity and blocks until the loaded detail is on screen. commodity() reads the list
 * through the same HttpHelper API the app uses, so a test can buy shares before the screen loads
 * and then check what the screen shows.
 */
package com.garvonix.qlbuy.func.commodity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.widget.ShowAllRecordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    /**
     * Kept as a field so a test can change server behaviour, such as the reveal delay.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // setUp runs before each test, so every test starts with this server, stored filters and a
        // user signed in with this phone and password.
        server = ShopTestSupport.server();
        ShopTestSupport.storeFilters();
        ShopTestSupport.signIn("13800138000", "12345678");
    }

    private static String text(CommodityDetailActivity detail, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static CommodityDetailActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, but the detail loads
        // asynchronously after that.
        final CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // Polls until the content layout is visible and the title is non-empty; assertions made
        // before this would read the empty pre-load views.
        waitFor(() -> detail.findViewById(R.id.act_commodity_detail_layout).getVisibility() == View.VISIBLE
                && text(detail, R.id.act_commodity_detail_title).length() > 0);
        return detail;
    }

    /** The open period of the n-th commodity in the plain list (by commodity). */
    private static CommodityListBean.DataBean commodity(int n) {
        // toBlocking().first() waits for the single response; get(n) throws if the page has fewer
        // than n + 1 commodities.
        return HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData().get(n);
    }

    @Test
    public void theDetailFromTheGridShowsProgressAndTheUsersOwnCodes() throws Exception {
        CommodityListBean.DataBean phone = commodity(0); // 智能手机 128G, 24 of 60 left
        // Buys 3 of the 24 remaining shares through the API, which is why the screen later shows
        // 24 - 3 = 21 left and a join count of 3.
        assertEquals(200, HttpHelper.getApiHelper().buyCommodity(phone.getGpid(), 3, "", 0).toBlocking().first().getCode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.frg_indiana_recycler_view);
        // More than two rows means the header and at least two commodities are present, so row 2
        // exists.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
        ShopTestSupport.row(grid, 2).performClick(); // 人气: 空气净化器, then 智能手机
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The grid tags its intent with commodityFrom 6; the banner path below sets 7.
        assertEquals(6, intent.getIntExtra("commodityFrom", 0));

        CommodityDetailActivity detail = open(intent);
        assertEquals("智能手机 128G", text(detail, R.id.act_commodity_detail_title));
        assertEquals("进行中", text(detail, R.id.act_commodity_detail_status));
        assertEquals("总需：60次", text(detail, R.id.act_commodity_detail_need_num));
        assertEquals("剩余：21次", text(detail, R.id.act_commodity_detail_remain_num));
        assertEquals("您参与购买了3次", text(detail, R.id.act_commodity_detail_join_count));
        // Expects three 8-digit codes, each followed by a space, one for each share bought above.
        assertTrue(text(detail, R.id.act_commodity_detail_join_luncky_num).matches("趣乐码： (\\d{8} ){3}"));

        detail.findViewById(R.id.act_commodity_detail_join_show_more).performClick();
        // Lets the dialog fragment's transaction commit before it is looked up by tag.
        ShopTestSupport.idle(50);
        ShowAllRecordDialog all = (ShowAllRecordDialog) detail.getSupportFragmentManager().findFragmentByTag("commodityLuckyNum");
        // Three entries in the dialog grid, matching the 3 shares bought.
        assertEquals(3, ((GridView) all.getDialog().findViewById(R.id.dialog_show_all_record_grid_layout)).getAdapter().getCount());
    }

    @Test
    public void aBannerAndAWebLinkOpenTheCommoditysOpenPeriod() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the banner view exists and holds all four items from the server.
        waitFor(() -> main.findViewById(R.id.frg_indiana_head_banner) != null
                && ((cn.bingoogolapple.bgabanner.BGABanner) main.findViewById(R.id.frg_indiana_head_banner)).getItemCount() == 4);
        cn.bingoogolapple.bgabanner.BGABanner banner =
                (cn.bingoogolapple.bgabanner.BGABanner) main.findViewById(R.id.frg_indiana_head_banner);
        banner.getItemView(0).performClick(); // type 2, gid 1
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(7, fromBanner.getIntExtra("commodityFrom", 0));
        assertEquals("智能手机 128G", text(open(fromBanner), R.id.act_commodity_detail_title));

        Intent page = new Intent(App.getInstance(), WebActivity.class)
                .putExtra("loadUrl", "http://api.shop.example/h5/good/new").putExtra("urlTitle", "新品");
        WebActivity web = Robolectric.buildActivity(
                WebActivity.class, page).setup().get();
        WebView view = (WebView) web.findViewById(R.id.act_web_webview);
        // Calls the WebViewClient directly with a URL carrying gid=2; the app turns it into a
        // detail intent, picked up below as the web activity's next started activity.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://gid=2");
        assertEquals("无线蓝牙耳机", text(open(shadowOf(web).getNextStartedActivity()), R.id.act_commodity_detail_title));
    }

    @Test
    public void aSoldOutPeriodCountsDownShowsTheWinnerAndTheNextPeriodIsOpen() throws Exception {
        // Makes the server reveal a winner 3 seconds after a period sells out.
        server.setRevealSeconds(3);
        CommodityListBean.DataBean purifier = commodity(3); // 空气净化器: 5 of 50 left
        // Buying all 5 remaining shares sells the period out.
        assertEquals(200, HttpHelper.getApiHelper().buyCommodity(purifier.getGpid(), 5, "", 0).toBlocking().first().getCode());

        Intent intent = new Intent(App.getInstance(), CommodityDetailActivity.class).putExtra("commodityId", purifier.getGpid());
        final CommodityDetailActivity detail = open(intent);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.act_commodity_detail_waiting_open_layout).getVisibility());
        // Countdown text: two digits, two digits, then one or more digits, separated by " : ".
        assertTrue(text(detail, R.id.act_commodity_detail_waiting_open_date).matches("\\d\\d : \\d\\d : \\d+"));

        // A real sleep is needed because the server's reveal is timed by the wall clock; idle then
        // lets the app's countdown reach its end.
        Thread.sleep(3200); // the server's reveal time passes, then the app's countdown ends
        ShopTestSupport.idle(3500);
        waitFor(() -> detail.findViewById(R.id.act_commodity_detail_opened_layout).getVisibility() == View.VISIBLE);
        assertEquals("已开奖", text(detail, R.id.act_commodity_detail_status));
        assertTrue(text(detail, R.id.act_commodity_detail_opened_lucky_num).matches("\\d{8}"));
        assertTrue(text(detail, R.id.act_commodity_detail_opened_user_name).startsWith("幸运者："));

        // The go-next button starts a new detail for the next period, which is fully open again:
        // all 50 of 50 shares remain.
        detail.findViewById(R.id.act_commodity_detail_go_next).performClick();
        Intent nextIntent = shadowOf(detail).getNextStartedActivity();
        CommodityDetailActivity next = open(nextIntent);
        assertEquals("进行中", text(next, R.id.act_commodity_detail_status));
        assertEquals("剩余：50次", text(next, R.id.act_commodity_detail_remain_num));
    }

    @Test
    public void joinRecordsPastWinnersAndPastUnboxingOpenFromTheDetail() throws Exception {
        Intent intent = new Intent(App.getInstance(), CommodityDetailActivity.class)
                .putExtra("commodityId", commodity(0).getGpid());
        CommodityDetailActivity detail = open(intent);

        detail.findViewById(R.id.act_commodity_detail_all_join_record).performClick();
        final CommodityJoinRecordActivity joins = Robolectric.buildActivity(CommodityJoinRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final RecyclerView joinList = (RecyclerView) joins.findViewById(R.id.act_commodity_join_record_recycler_view);
        waitFor(() -> joinList.getAdapter() != null);
        // These item counts are exact, so a change in the server's seed data or in the rows an
        // adapter adds breaks them.
        assertEquals(1 + 1, joinList.getAdapter().getItemCount());

        // Lets pending work run before the next tap on the detail screen.
        ShopTestSupport.idle(50);
        detail.findViewById(R.id.act_commodity_detail_winning_record).performClick();
        final CommodityWinningRecordActivity winners = Robolectric.buildActivity(CommodityWinningRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final RecyclerView winnerList = (RecyclerView) winners.findViewById(R.id.act_commodity_winning_record_recycler_view);
        waitFor(() -> winnerList.getAdapter() != null);
        assertEquals(1 + 2 + 1, winnerList.getAdapter().getItemCount());

        ShopTestSupport.idle(50);
        detail.findViewById(R.id.act_commodity_detail_unboxing_record).performClick();
        final CommodityUnboxingActivity posts = Robolectric.buildActivity(CommodityUnboxingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final RecyclerView postList = (RecyclerView) posts.findViewById(R.id.act_commodity_unboxing_recycler_view);
        waitFor(() -> postList.getAdapter() != null);
        assertEquals(2 + 1, postList.getAdapter().getItemCount());
    }
}
