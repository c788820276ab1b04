/*
 * A Robolectric test that the user tab's first grid item opens the red-packet screen, whose first
 * fragment lists usable packets and whose second lists used ones. For a newly signed-in account
 * the usable list must hold three packets and the used list must show its empty view.
 */
package com.garvonix.qlbuy.func.user.redpacket;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
    }

    @Test
    public void theMeGridListsANewAccountsRedPacketsAndNoUsedOnes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab_user).performClick();
        // Gives the tab time to inflate before its grid is looked up.
        ShopTestSupport.idle(100);
        final GridView grid = (GridView) main.findViewById(R.id.frg_user_grid_layout);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0); // 我的红包
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RedPacketActivity.class.getName(), intent.getComponent().getClassName());

        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        Fragment usable = packets.getSupportFragmentManager().getFragments().get(0);
        final Fragment unusable = packets.getSupportFragmentManager().getFragments().get(1);
        final RecyclerView list = (RecyclerView) usable.getView().findViewById(R.id.frg_red_packet_recycler_view);
        // Both pages load separately, so the wait covers the usable list's adapter and the used
        // page's empty view together.
        waitFor(() -> list.getAdapter() != null
                && unusable.getView().findViewById(R.id.include_normal_list_empty_layout).getVisibility() == View.VISIBLE);
        // Three packets plus one more adapter item beyond them.
        assertEquals(3 + 1, list.getAdapter().getItemCount());
    }
}
