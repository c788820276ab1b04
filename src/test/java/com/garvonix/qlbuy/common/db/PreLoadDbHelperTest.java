/*
 * Checks PreLoadDbHelper on the Robolectric app's database. Stored filters come back in insertion
 * order, not by key, and delete-all followed by one add leaves just the new row.
 */
package com.garvonix.qlbuy.common.db;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.bean.PreLoadBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PreLoadDbHelperTest {

    @After
    public void closeDb() {
        // Closing the database and dropping the static instance makes the next test's helper build
        // a new instance instead of reusing this one.
        AppDatabase.closeDB();
        AppDatabase.instance = null;
    }

    @Test
    public void filtersAreStoredListedInOrderAndReplaced() {
        PreLoadDbHelper helper = new PreLoadDbHelper(App.getInstance());
        helper.addPreLoadData(3, "人气");
        helper.addPreLoadData(1, "最新");

        List<PreLoadBean.DataBean.FdataBean> all = helper.findAllPreLoadData();
        assertEquals(2, all.size());
        // Key 3 was added before key 1, and it is listed first.
        assertEquals(3, all.get(0).getKey());
        assertEquals("人气", all.get(0).getValue());
        assertEquals(1, all.get(1).getKey());

        helper.deleteAllPreLoadData();
        helper.addPreLoadData(5, "价值");
        all = helper.findAllPreLoadData();
        assertEquals(1, all.size());
        assertEquals("价值", all.get(0).getValue());
    }
}
