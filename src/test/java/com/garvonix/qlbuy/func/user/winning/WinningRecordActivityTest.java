/*
 * Drives one prize from winning to its unboxing post against the in-process ShopServer. The prize
 * list picks up a new win on resume. The detail screen then leads through choosing an address and
 * confirming receipt after shipping, and posting with a gallery photo, after which the post
 * appears in the user's own list and first in the public one. Robolectric does not start the
 * screens the app requests, so each one is built from the intent the previous screen started, and
 * its result is handed back with receiveResult.
 */
package com.garvonix.qlbuy.func.user.winning;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.address.AddressListActivity;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.unboxing.UnboxingAddActivity;
import com.garvonix.qlbuy.func.user.unboxing.UnboxingRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.android.controller.ActivityController;
import shopserver.ShopServer;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WinningRecordActivityTest {

    /**
     * Kept so the test can make the server award a period to the signed-in account.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
        // One second, so the 1100 ms sleep in the test passes the shipping delay before the detail
        // screen is rebuilt.
        server.setShipSeconds(1);
        // Gives the account exactly one stored address, the first row picked in step 1;
        // toBlocking().first() blocks until the server has it, so it exists before any screen
        // loads.
        HttpHelper.getApiHelper().addAddress("13800138000", "幸福路1号", "张三", "北京市 北京市 东城区").toBlocking().first();
    }

    /**
     * Builds a new detail screen from the same intent each time, so it reloads the prize's current
     * status; it returns only once the detail layout is visible.
     */
    private static WinningDetailActivity detail(Intent intent) throws Exception {
        final WinningDetailActivity detail = Robolectric.buildActivity(WinningDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.act_winning_detail_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * findViewById gives null for an id not in the layout, so a wrong id fails here with a
     * NullPointerException rather than returning false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPrizeGoesThroughAddressShippingReceiptAndItsPost() throws Exception {
        ActivityController<WinningRecordActivity> opened =
                Robolectric.buildActivity(WinningRecordActivity.class).setup();
        final WinningRecordActivity prizes = opened.get();
        // No prize has been won yet, so the empty layout must show first.
        waitFor(() -> shown(prizes, R.id.include_normal_list_empty_layout));
        // a prize won meanwhile shows when the screen is back in front
        ShopTestSupport.winAPeriod(server);
        // Pausing and resuming mimics leaving and returning to the screen; nothing else reloads
        // the list after the win.
        opened.pause().resume();
        final RecyclerView list = (RecyclerView) prizes.findViewById(R.id.act_winning_record_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(shown(prizes, R.id.frg_indiana_list_end_ptr_frame));
        // One prize row plus the footer row.
        assertEquals(1 + 1, list.getAdapter().getItemCount());
        assertTrue(shown(prizes, R.id.act_winning_record_item_ask_send));
        // The shadow only records the intent the tap starts; the test builds that screen itself in
        // detail().
        ShopTestSupport.row(list, 0).performClick();
        Intent detailIntent = shadowOf(prizes).getNextStartedActivity();

        // step 1: choose the delivery address
        final WinningDetailActivity won = detail(detailIntent);
        assertTrue(shown(won, R.id.act_winning_detail_item_status_2_submit));
        won.findViewById(R.id.act_winning_detail_item_status_2_submit).performClick();
        Intent pick = shadowOf(won).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        final AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        final RecyclerView addressList = (RecyclerView) addresses.findViewById(R.id.act_address_list_recycler_view);
        waitFor(() -> addressList.getAdapter() != null);
        ShopTestSupport.row(addressList, 0).performClick();
        // The chosen address is confirmed in a dialog before the list's result intent is read.
        ShopTestSupport.confirmLatestDialog();
        shadowOf(won).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // The status-3 date field reads 等待发货 (awaiting shipment) once the address is accepted.
        waitFor(() -> "等待发货".equals(((TextView) won.findViewById(R.id.act_winning_detail_item_status_3_date)).getText().toString()));

        // step 3 once shipped: confirm receipt
        Thread.sleep(1100);
        // Rebuilt after the sleep, so it reloads the shipped status, which shows the receipt
        // button.
        final WinningDetailActivity shipped = detail(detailIntent);
        assertTrue(shown(shipped, R.id.act_winning_detail_item_status_4_submit));
        shipped.findViewById(R.id.act_winning_detail_item_status_4_submit).performClick();
        // Confirming receipt brings up the status-5 button that opens the unboxing post.
        ShopTestSupport.confirmLatestDialog();
        waitFor(() -> shown(shipped, R.id.act_winning_detail_item_status_5_submit));

        // step 4: post the unboxing with a photo from the gallery
        shipped.findViewById(R.id.act_winning_detail_item_status_5_submit).performClick();
        Intent postIntent = shadowOf(shipped).getNextStartedActivity();
        final UnboxingAddActivity post = Robolectric.buildActivity(UnboxingAddActivity.class, postIntent).setup().get();
        type(post.findViewById(R.id.act_unboxing_add_text), "咖啡机收到了，很好用");
        post.findViewById(R.id.act_unboxing_add_img_add).performClick();
        // Waits 50 ms so the photo source popup is showing before latestPopup() looks it up.
        ShopTestSupport.idle(50);
        ShopTestSupport.latestPopup().getContentView().findViewById(R.id.pop_select_head_img_gallery).performClick();
        Intent gallery = shadowOf(post).getNextStartedActivity();
        // A real 40×30 PNG in the cache directory gives the gallery result a file URI that the
        // screen can decode.
        File photo = new File(App.getInstance().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One thumbnail is added for the one photo returned.
        assertEquals(1, ((ViewGroup) post.findViewById(R.id.act_unboxing_add_img_layout)).getChildCount());
        post.findViewById(R.id.act_unboxing_add_submit).performClick();
        // Submitting is asynchronous, so the test polls until the screen finishes.
        waitFor(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // Passing the post's result back makes the detail screen show its status-5 date field.
        shadowOf(shipped).receiveResult(postIntent, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        waitFor(() -> shown(shipped, R.id.act_winning_detail_item_status_5_date));

        // the post is in my unboxing posts, with its photo, and first in the square
        final UnboxingRecordActivity mine = Robolectric.buildActivity(UnboxingRecordActivity.class).setup().get();
        final RecyclerView minePosts = (RecyclerView) mine.findViewById(R.id.act_unboxing_record_recycler_view);
        waitFor(() -> minePosts.getAdapter() != null);
        View row = ShopTestSupport.row(minePosts, 0);
        assertEquals("咖啡机收到了，很好用", ((TextView) row.findViewById(R.id.frg_unboxing_square_item_content)).getText().toString());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.frg_unboxing_square_item_recycler_view)).getAdapter().getItemCount());
        // Row 1 is the footer; 没有更多了 (no more) shows once the list has no further page.
        waitFor(() -> "没有更多了".equals(((TextView) ShopTestSupport.row(minePosts, 1).findViewById(R.id.view_normal_footer_text)).getText().toString()));
        assertEquals("咖啡机收到了，很好用", HttpHelper.getApiHelper().unboxingList(1, 0).toBlocking().first().getData().get(0).getText());
    }
}
