/*
 * Drives the address screens against the test shop server, signed in as one seeded user before
 * each test. The tests check the add form's input checks and its area popup, the sign-in message
 * when the token is rejected, and the list's delete and choose actions. Results are confirmed
 * through the app's own API calls.
 */
package com.garvonix.qlbuy.func.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.common.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.garvonix.qlbuy.ShopTestSupport.type;
import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server's data and the app's database, then signs in, so each test starts from
        // the same state with no added addresses.
        ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
    }

    private static void submit(AddressAddActivity add) {
        add.findViewById(R.id.act_address_add_submit).performClick();
        // Runs the looper briefly so the toast or request posted by the click is handled before
        // the next check.
        ShopTestSupport.idle(50);
    }

    @Test
    public void anAddressNeedsEveryFieldAnd11DigitsAndTheAreaComesFromTheWheel() throws Exception {
        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        submit(add);
        assertEquals("请检查输入内容", ShadowToast.getTextOfLatestToast());
        type(add.findViewById(R.id.act_address_add_name), "张三");
        type(add.findViewById(R.id.act_address_add_phone), "1380013800");
        type(add.findViewById(R.id.act_address_add_address), "幸福路1号");
        // Confirming the area popup without turning a wheel takes each wheel's first entry.
        add.findViewById(R.id.act_address_add_area).performClick();
        ShopTestSupport.idle(50);
        View wheel = ShopTestSupport.latestPopup().getContentView();
        wheel.findViewById(R.id.pop_select_location_sure).performClick();
        assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.act_address_add_area)).getText().toString());
        // Every field is now filled but the phone has ten digits, so the phone check is the one
        // that fails.
        submit(add);
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());

        type(add.findViewById(R.id.act_address_add_phone), "13800138000");
        submit(add);
        waitFor(add::isFinishing);
        AddressListBean.DataBean saved = HttpHelper.getApiHelper().addressList(1).toBlocking().first().getData().get(0);
        assertEquals("北京市 北京市 东城区", saved.getLocation());
    }

    @Test
    public void anExpiredSignInIsSaid() throws Exception {
        // Keeps the signed-in user id but swaps in a different token, so the list request is
        // refused.
        HttpHelper.reSetHeadBean(App.getInstance().getAppBean().getUid(), "expired");
        Robolectric.buildActivity(AddressListActivity.class).setup();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    private List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter holds one row more than there are addresses, as the wait for 4 + 1 shows, so
        // the last row is skipped.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            names.add(((TextView) ShopTestSupport.row(list, i).findViewById(R.id.act_address_list_item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void deletingRemovesExactlyThatRowAndChoosingReturnsTheAddress() throws Exception {
        for (String name : new String[]{"甲", "乙", "丙", "丁"}) {
            HttpHelper.getApiHelper().addAddress("13800138000", "幸福路1号", name, "北京市 北京市 东城区").toBlocking().first();
        }
        final AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) addresses.findViewById(R.id.act_address_list_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 + 1);
        // Addresses are listed newest first.
        assertEquals("[丁, 丙, 乙, 甲]", names(list).toString());

        for (int i = 0; i < 2; i++) {
            final int before = list.getAdapter().getItemCount();
            // Row 1 is deleted twice: first 丙, then 乙, which has moved up to row 1. The count
            // `before` is read again each round.
            ShopTestSupport.row(list, 1).findViewById(R.id.act_address_list_item_del).performClick();
            ShopTestSupport.confirmLatestDialog();
            // Waiting on the count makes sure the server's answer and the list update have both
            // happened before the next tap.
            waitFor(() -> list.getAdapter().getItemCount() == before - 1);
        }
        assertEquals("[丁, 甲]", names(list).toString());
        assertEquals(2, HttpHelper.getApiHelper().addressList(1).toBlocking().first().getData().size());

        // Row 1 is now 甲. Choosing it asks for confirmation, then returns its id as addressId.
        ShopTestSupport.row(list, 1).performClick();
        ShopTestSupport.confirmLatestDialog();
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        Intent chosen = shadowOf(addresses).getResultIntent();
        assertEquals(HttpHelper.getApiHelper().addressList(1).toBlocking().first().getData().get(1).getAddress_id(),
                chosen.getIntExtra("addressId", 0));
    }
}
