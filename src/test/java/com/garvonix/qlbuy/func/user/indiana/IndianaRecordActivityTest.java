/*
 * A Robolectric test of the purchase-record screen, whose first fragment lists ongoing periods and
 * whose second lists ended ones. The test first buys three shares of the first listed item through
 * the API and lets ShopTestSupport.winAPeriod settle a period, then builds the screen. It checks
 * the ongoing row's texts, the all-codes dialog and the buy-more intent, then the ended row's
 * winner.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.func.commodity.CommodityDetailActivity;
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
public class IndianaRecordActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
    }

    /**
     * Finds a page's recycler view and waits until its adapter is set, which happens only after
     * its data loads.
     */
    private static RecyclerView list(Fragment page) throws Exception {
        final View root = page.getView();
        // Any fragment other than the going one is taken to be the ended one and uses that list
        // id.
        final int id = page instanceof IndianaRecordGoingFragment ? R.id.frg_indiana_list_going_recycler_view
                : R.id.frg_indiana_list_end_recycler_view;
        waitFor(() -> ((RecyclerView) root.findViewById(id)).getAdapter() != null);
        return (RecyclerView) root.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ongoingSharesShowCodesAndBuyMoreAndEndedOnesTheWinner() throws Exception {
        // Page 1 of the commodity list with zero filters; item 0 is the one bought and expected in
        // the ongoing row.
        CommodityListBean.DataBean phone = HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData().get(0);
        HttpHelper.getApiHelper().buyCommodity(phone.getGpid(), 3, "", 0).toBlocking().first();
        ShopTestSupport.winAPeriod(server);

        IndianaRecordActivity records = Robolectric.buildActivity(IndianaRecordActivity.class).setup().get();
        RecyclerView going = list(records.getSupportFragmentManager().getFragments().get(0));
        // Written as 1 + 1: the one record bought, plus one more adapter item beyond the records.
        assertEquals(1 + 1, going.getAdapter().getItemCount());
        View row = ShopTestSupport.row(going, 0);
        assertEquals("智能手机 128G", text(row, R.id.include_frg_indiana_list_going_item_info_title));
        assertEquals("本期购买次数：3次", text(row, R.id.include_frg_indiana_list_going_item_info_buy_times));
        // Eight digits then a trailing space, one code of the three bought.
        assertTrue(text(row, R.id.include_frg_indiana_list_going_item_info_lucky_no).matches("趣乐码：\\d{8} "));
        assertEquals("开奖进度：65%", text(row, R.id.frg_indiana_list_going_item_progress_text));

        row.findViewById(R.id.include_frg_indiana_list_going_item_info_show_all).performClick();
        ShopTestSupport.idle(50);
        ShowAllRecordDialog codes = (ShowAllRecordDialog) records.getSupportFragmentManager().findFragmentByTag("record");
        // One code per share bought, so the dialog grid holds 3.
        assertEquals(3, ((GridView) codes.getDialog().findViewById(R.id.dialog_show_all_record_grid_layout)).getAdapter().getCount());
        codes.dismiss();
        ShopTestSupport.idle(50);

        row.findViewById(R.id.frg_indiana_list_going_item_buy_more).performClick();
        // The detail screen starts after the click returns, so the test waits for the intent
        // before taking it.
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the gpid of the item bought as commodityId.
        assertEquals(phone.getGpid(), detail.getIntExtra("commodityId", 0));

        RecyclerView ended = list(records.getSupportFragmentManager().getFragments().get(1));
        assertEquals(1 + 1, ended.getAdapter().getItemCount());
        View drawn = ShopTestSupport.row(ended, 0);
        assertEquals("咖啡机", text(drawn, R.id.include_frg_indiana_list_going_item_info_title));
        assertEquals("幸运会员：乐购达人", text(drawn, R.id.frg_indiana_list_end_item_user_name));
    }
}
