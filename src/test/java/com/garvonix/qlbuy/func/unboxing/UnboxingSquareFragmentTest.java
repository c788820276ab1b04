/*
 * Opens the main screen, switches to the unboxing tab and checks the post list from the test shop
 * server. It covers the five posts, the first post's title, winner and code text, and its two
 * photos. It also checks that the photo viewer opens at the tapped photo and that pull-to-refresh
 * reloads the list.
 */
package com.garvonix.qlbuy.func.unboxing;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.widget.UnboxingShowImgDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnboxingSquareFragmentTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
    }

    @Test
    public void postsShowAndAPhotoOpensAtThatPhoto() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab_unboxing).performClick();
        // The fragment's views exist only after the tab switch, and the adapter only after the
        // posts load, so both are checked.
        waitFor(() -> main.findViewById(R.id.frg_unboxing_square_recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.frg_unboxing_square_recycler_view)).getAdapter() != null);
        RecyclerView posts = (RecyclerView) main.findViewById(R.id.frg_unboxing_square_recycler_view);
        // Five posts plus one extra row.
        assertEquals(5 + 1, posts.getAdapter().getItemCount());

        View post = ShopTestSupport.row(posts, 0);
        assertTrue(((TextView) post.findViewById(R.id.frg_unboxing_square_item_title)).getText().toString().startsWith("[第"));
        assertEquals("幸运会员：好运来", ((TextView) post.findViewById(R.id.frg_unboxing_square_item_lucky_name)).getText().toString());
        // The lucky code is eight digits after its label.
        assertTrue(((TextView) post.findViewById(R.id.frg_unboxing_square_item_lucky_code)).getText().toString().matches("幸运趣乐码：\\d{8}"));
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.frg_unboxing_square_item_recycler_view);
        assertEquals(2, photos.getAdapter().getItemCount());

        // Taps the second photo, index 1.
        ShopTestSupport.row(photos, 1).performClick();
        ShopTestSupport.idle(100);
        UnboxingShowImgDialog dialog = (UnboxingShowImgDialog) main.getSupportFragmentManager().findFragmentByTag("unboxing");
        ViewPager pager = (ViewPager) dialog.getDialog().findViewById(R.id.dialog_unboxing_show_img_view_pager);
        // The viewer opens on the tapped photo, and the label counts from 1 out of the total,
        // giving "2/2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) dialog.getDialog().findViewById(R.id.dialog_unboxing_show_img_text_pos)).getText().toString());

        // Keeps the old adapter so the refresh shows up as a new adapter instance.
        final RecyclerView.Adapter before = posts.getAdapter();
        ShopTestSupport.pullToRefresh(main.findViewById(R.id.frg_unboxing_square_ptr_frame));
        waitFor(() -> posts.getAdapter() != before);
    }
}
