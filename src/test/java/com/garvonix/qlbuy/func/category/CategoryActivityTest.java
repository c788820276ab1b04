/*
 * Checks the category grid against the test shop server. The grid shows four categories, a
 * category opens a commodity list that loads to its end, and the first entry instead returns to
 * the main screen and closes the grid.
 */
package com.garvonix.qlbuy.func.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.commodity.CommodityListActivity;
import com.garvonix.qlbuy.func.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
    }

    @Test
    public void aCategoryListsItsCommoditiesToTheEndAndTheFirstGoesHome() throws Exception {
        final CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Waiting for the adapter means the category request has come back.
        final GridView grid = (GridView) categories.findViewById(R.id.act_category_grid_layout);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());

        grid.performItemClick(null, 2, 2); // 家用电器
        Intent list = shadowOf(categories).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("categoryId", 0));
        // The list is built from the grid's own intent, so it receives the categoryId just
        // checked.
        final CommodityListActivity appliances = Robolectric.buildActivity(CommodityListActivity.class, list).setup().get();
        final RecyclerView items = (RecyclerView) appliances.findViewById(R.id.act_commodity_list_recycler_view);
        waitFor(() -> items.getAdapter() != null);
        // Five commodities plus one footer row.
        assertEquals(5 + 1, items.getAdapter().getItemCount());
        // Each try scrolls to the footer again and rereads its text, while waitFor keeps the
        // looper, and any further page loads, running.
        waitFor(() -> {
            View footer = ShopTestSupport.row(items, items.getAdapter().getItemCount() - 1);
            return "没有更多了".equals(((TextView) footer).getText().toString());
        });

        // Runs the looper between the two grid taps, as between two taps of a user.
        ShopTestSupport.idle(50);
        grid.performItemClick(null, 0, 0); // 全部商品
        Intent home = shadowOf(categories).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("mainIndex", 0));
        assertTrue(categories.isFinishing());
    }
}
