/*
 * Exercises MainActivity's winning tab against ShopServer. One test checks the drawn rows, the tap
 * into a commodity's detail and the end-of-list footer. It also checks that countdown timer
 * threads go away after a refresh and after leaving the tab. The other test buys periods so
 * countdowns appear, then checks that a countdown turns into its winner in the same row. openTab
 * must run first in each test, since it sets the main and list fields that text, refresh and
 * leaveTab read.
 */
package com.garvonix.qlbuy.func.winning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
import com.garvonix.qlbuy.func.main.MainActivity;

import org.junit.After;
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
public class WinningFragmentTest {

    private ShopServer server;
    /**
     * Set by openTab; leaveTab does nothing while it is still null, as when a test fails before
     * the tab opens.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
    }

    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab_winning).performClick();
        // The fragment's views exist only once the tab is selected, so both the view and its
        // adapter are polled.
        waitFor(() -> main.findViewById(R.id.frg_winning_recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.frg_winning_recycler_view)).getAdapter() != null);
        list = (RecyclerView) main.findViewById(R.id.frg_winning_recycler_view);
    }

    /** Leaving the tab stops its countdown ticker, which would otherwise outlive the test. */
    @After
    public void leaveTab() {
        if (main != null) {
            main.findViewById(R.id.act_main_tab_indiana).performClick();
            ShopTestSupport.idle(100);
        }
    }

    /**
     * Position counts the footer, which is always the last row.
     */
    private String text(int position, int id) {
        return ((TextView) ShopTestSupport.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void drawnPeriodsShowTheWinnerTapOpensTheDetailAndTheEndIsShown() throws Exception {
        // Timer threads already running before the tab opens; the final check returns to this
        // baseline rather than to zero.
        final long timers = ShopTestSupport.timerThreads();
        openTab();
        assertEquals(5 + 1, list.getAdapter().getItemCount());
        assertTrue(text(0, R.id.frg_winning_item_the_number).matches("\\[第\\d+期]"));
        assertEquals("幸运会员：好运来", text(0, R.id.frg_winning_item_winning_user));
        assertTrue(text(0, R.id.frg_winning_item_winning_num).matches("幸运趣乐码：\\d{8}"));

        ShopTestSupport.row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The footer is the last row: with 6 items, index 6 - 1 = 5.
        waitFor(() -> "没有更多了".equals(text(list.getAdapter().getItemCount() - 1, R.id.view_normal_footer_text)));
        final RecyclerView.Adapter before = list.getAdapter();
        ShopTestSupport.pullToRefresh(main.findViewById(R.id.frg_winning_ptr_frame));
        // A refresh installs a new adapter, so a change of identity shows the reload has finished.
        waitFor(() -> list.getAdapter() != before);
        // the countdown timers end with the list they served and when the tab is left
        leaveTab();
        waitFor(() -> ShopTestSupport.timerThreads() == timers);
    }

    private void refresh() throws Exception {
        final RecyclerView.Adapter before = list.getAdapter();
        ShopTestSupport.pullToRefresh(main.findViewById(R.id.frg_winning_ptr_frame));
        waitFor(() -> list.getAdapter() != before);
    }

    @Test
    public void aCountdownThatEndsTurnsIntoTheWinnerInItsOwnRow() throws Exception {
        openTab();
        // Three seconds from sell-out to reveal, short enough for the later waits to see the draw.
        server.setRevealSeconds(3);
        ShopTestSupport.signIn("13800138000", "12345678");
        // Buying 5 shares of the fourth product on the first page must complete its period, since
        // a countdown then shows in row 0.
        CommodityListBean.DataBean purifier = HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData().get(3);
        HttpHelper.getApiHelper().buyCommodity(purifier.getGpid(), 5, "", 0).toBlocking().first();
        refresh();
        // Five drawn periods, the one counting down, and the footer.
        assertEquals(6 + 1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ShopTestSupport.row(list, 0).findViewById(R.id.frg_winning_item_time_layout).getVisibility());

        // another period sells out later; after a refresh the purifier counts down in row 1
        server.setRevealSeconds(600);
        CommodityListBean.DataBean coffee = null;
        for (CommodityListBean.DataBean open : HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData()) {
            coffee = "咖啡机".equals(open.getGtitle()) ? open : coffee;
        }
        // Buying its total share count ends the coffee machine's period; after the refresh it is
        // row 0 and pushes the purifier to row 1.
        HttpHelper.getApiHelper().buyCommodity(coffee.getGpid(), coffee.getTotaltimes(), "", 0).toBlocking().first();
        refresh();

        // Sleeping lets the server reveal the purifier; idle then runs the app's countdown past
        // zero.
        Thread.sleep(3200); // the server reveals, then the app's clock reaches the draw
        ShopTestSupport.idle(4000);
        waitFor(() -> ShopTestSupport.row(list, 1).findViewById(R.id.frg_winning_item_winning_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(1, R.id.frg_winning_item_winning_num).matches("幸运趣乐码：\\d{8}"));
        assertTrue(text(1, R.id.frg_winning_item_winning_date).matches("揭晓时间：\\d{4}-.*"));
        ShopTestSupport.idle(500);
        // Row 0 still counts down, because the coffee machine's reveal is 600 s away.
        assertEquals(View.VISIBLE, ShopTestSupport.row(list, 0).findViewById(R.id.frg_winning_item_time_layout).getVisibility());
    }
}
