/*
 * Smoke test for screens with no path to them in the app: LogisticsActivity and
 * PasswordSetActivity must open without finishing. The CountDownTime demo must update its first
 * row over time. Destroying the demo must bring the number of timer threads back to what it was
 * before the demo opened.
 */
package com.garvonix.qlbuy.func.demo;

import android.widget.ListView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.logistics.LogisticsActivity;
import com.garvonix.qlbuy.func.password.PasswordSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Test
    public void theScreensNothingOpensOpenAndTheDemoRowsCountDown() throws Exception {
        ShopTestSupport.server();
        assertFalse(Robolectric.buildActivity(LogisticsActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(PasswordSetActivity.class).setup().get().isFinishing());

        // Baseline taken before the demo opens, so the final check sees only the timer this screen
        // starts.
        final long timers = ShopTestSupport.timerThreads();
        ActivityController<CountDownTime> opened = Robolectric.buildActivity(CountDownTime.class).setup();
        CountDownTime demo = opened.get();
        final ListView list = (ListView) demo.findViewById(R.id.list);
        // Child 0 exists only because setup() has already laid the list out.
        final TextView first = (TextView) list.getChildAt(0).findViewById(R.id.time_text1);
        final String before = first.getText().toString();
        // Gives the row's timer time to tick at least once.
        ShopTestSupport.idle(1500);
        waitFor(() -> !before.equals(first.getText().toString()));
        assertNotEquals(before, first.getText().toString());
        // leaving the screen ends its timer
        opened.pause().stop().destroy();
        // Never ends if the demo's timer thread outlives destroy(), since the count must return
        // exactly to the baseline.
        waitFor(() -> ShopTestSupport.timerThreads() == timers);
    }
}
