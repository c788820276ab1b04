/*
 * Tests for the home fragment inside MainActivity against the local server. The tests cover the
 * banner, the rolling messages, sort tabs, paging, pull to refresh, shortcuts and check-in.
 * openHome() must run first: it sets main and grid, which title() and tapTab() read. tapTab()
 * detects a reload by a new adapter instance, so these tests rely on the fragment replacing its
 * adapter on each load.
 */
package com.garvonix.qlbuy.func.indiana;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.category.CategoryActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.view.QTextSwitcher;
import com.garvonix.qlbuy.widget.CheckInDialog;
import com.garvonix.qlbuy.widget.QTabLayout;

import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.bgabanner.BGABanner;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndianaFragmentTest {

    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.storeFilters();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (RecyclerView) main.findViewById(R.id.frg_indiana_recycler_view);
        // More than two rows means the header and at least two commodities have loaded.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 2);
    }

    /** The title of the n-th commodity in the grid (after the header). */
    private String title(int n) {
        // Position 0 is the header, so commodity n sits at row n + 1.
        return ((TextView) ShopTestSupport.row(grid, n + 1).findViewById(R.id.frg_commodity_list_item_title)).getText().toString();
    }

    private void tapTab(int index) throws Exception {
        // Captured so waitFor can see the reload; if the fragment reused the same adapter, the
        // wait would not end.
        final RecyclerView.Adapter before = grid.getAdapter();
        QTabLayout tabs = (QTabLayout) main.findViewById(R.id.frg_indiana_head_category_tab_layout);
        ((ViewGroup) tabs).getChildAt(index).performClick();
        waitFor(() -> grid.getAdapter() != before);
    }

    @Test
    public void homeLoadsAndTheTabsSortRefreshAndPage() throws Exception {
        openHome();
        BGABanner banner = (BGABanner) main.findViewById(R.id.frg_indiana_head_banner);
        assertEquals(4, banner.getItemCount());
        QTextSwitcher roll = (QTextSwitcher) main.findViewById(R.id.frg_indiana_head_text_switcher);
        assertTrue(((TextView) roll.getCurrentView()).getText().toString().startsWith("恭喜"));
        // the roll shows each of its five messages (four different) in turn
        Set<String> rolled = new HashSet<>();
        // Each idle of 3000 ms gives the switcher time to advance once; five steps over five
        // messages, one of them repeated, leave four distinct texts in the set.
        for (int i = 0; i < 5; i++) {
            ShopTestSupport.idle(3000);
            rolled.add(((TextView) roll.getCurrentView()).getText().toString());
        }
        assertEquals(4, rolled.size());
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.frg_indiana_head_category_recycler_view);
        assertEquals(2, menu.getAdapter().getItemCount());

        // 人气: most shares sold first
        assertEquals("空气净化器", title(0));
        // Tab 2 keeps the popularity order, so the first title is unchanged.
        tapTab(2);
        assertEquals("空气净化器", title(0));
        // 价格 sorts up, then down
        tapTab(3);
        assertEquals("进口坚果礼盒", title(0));
        // A second tap on the price tab reverses the order, so the other end of the price range
        // comes first.
        tapTab(3);
        assertEquals("平板电脑 10英寸", title(0));
        // back on the home tab the chosen tab and order still hold
        main.findViewById(R.id.act_main_tab_winning).performClick();
        ShopTestSupport.idle(50);
        // Switching to another tab and back reloads the grid with a new adapter, yet the chosen
        // sort must still apply.
        final RecyclerView.Adapter sorted = grid.getAdapter();
        main.findViewById(R.id.act_main_tab_indiana).performClick();
        waitFor(() -> grid.getAdapter() != sorted);
        assertEquals("平板电脑 10英寸", title(0));

        // scrolling to the end loads page 2, the list told of every row it adds, then shows there
        // is no more
        final int[] told = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged resets to the full count and inserts add to it, so told matches the
                // adapter only if every added row was announced.
                told[0] = grid.getAdapter().getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // Page 2 adds two rows, taking the count from 12 to 14.
        waitFor(() -> grid.getAdapter().getItemCount() == 12 + 2);
        assertEquals(12 + 2, told[0]);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // A second scroll to the end must show the footer with the no-more text instead of loading
        // again.
        waitFor(() -> {
            View footer = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
            return footer != null && "没有更多了".equals(((TextView) footer).getText().toString());
        });

        // pull to refresh starts again at page 1
        final RecyclerView.Adapter paged = grid.getAdapter();
        ShopTestSupport.pullToRefresh(main.findViewById(R.id.frg_indiana_ptr_frame));
        waitFor(() -> grid.getAdapter() != paged);
        // Back to the page-1 count of 12 rows.
        assertEquals(10 + 2, grid.getAdapter().getItemCount());
    }

    @Test
    public void shortcutsOpenCategoriesAndSignedOutCheckInAndLuckyAskForSignIn() throws Exception {
        openHome();
        main.findViewById(R.id.frg_indiana_head_category).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShopTestSupport.idle(50);
        main.findViewById(R.id.frg_indiana_head_sign).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShopTestSupport.idle(50);
        main.findViewById(R.id.frg_indiana_head_lucky).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkInShowsTheServersMessageAndOnlyOnceADay() throws Exception {
        // Signed in, check-in reaches the server. The second tap on the same server instance gets
        // the already-checked-in message, so the server keeps check-in state across calls.
        ShopTestSupport.signIn("13800138000", "12345678");
        openHome();
        main.findViewById(R.id.frg_indiana_head_sign).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sign") != null);
        CheckInDialog dialog = (CheckInDialog) main.getSupportFragmentManager().findFragmentByTag("sign");
        assertEquals("签到成功，获得10积分", ((TextView) dialog.getDialog().findViewById(R.id.dialog_sign_content)).getText().toString());
        dialog.dismiss();
        ShopTestSupport.idle(50);

        main.findViewById(R.id.frg_indiana_head_sign).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sign") != null);
        dialog = (CheckInDialog) main.getSupportFragmentManager().findFragmentByTag("sign");
        assertEquals("今天已经签到过了，明天再来吧", ((TextView) dialog.getDialog().findViewById(R.id.dialog_sign_content)).getText().toString());
    }
}
