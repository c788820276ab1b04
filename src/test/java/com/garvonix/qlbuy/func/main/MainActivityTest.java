/*
 * Tests for MainActivity's bottom tabs and back button. setUp builds a fresh activity for each
 * test. shown() finds which fragment is visible in the main container, and tap() clicks a tab and
 * lets the fragment transaction commit.
 */
package com.garvonix.qlbuy.func.main;

import android.support.v4.app.Fragment;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.indiana.IndianaFragment;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.unboxing.UnboxingSquareFragment;
import com.garvonix.qlbuy.func.user.UserFragment;
import com.garvonix.qlbuy.func.winning.WinningFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null if no fragment is visible in the container; if several match, the last one in
     * the list wins.
     */
    private Class<?> shown() {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Switched-away fragments stay added but hidden, so both the hidden flag and the
            // container id are checked.
            if (!fragment.isHidden() && fragment.getId() == R.id.act_main_fragment_layout) {
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    private void tap(int tab) {
        main.findViewById(tab).performClick();
        // Gives the fragment transaction time to commit before shown() reads it.
        ShopTestSupport.idle(100);
    }

    @Test
    public void theTabsSwitchAndTheMeTabAsksForSignInWhenSignedOut() {
        assertEquals(IndianaFragment.class, shown());
        tap(R.id.act_main_tab_winning);
        assertEquals(WinningFragment.class, shown());
        tap(R.id.act_main_tab_unboxing);
        assertEquals(UnboxingSquareFragment.class, shown());
        tap(R.id.act_main_tab_indiana);
        assertEquals(IndianaFragment.class, shown());

        tap(R.id.act_main_tab_user);
        // Signed out, the user tab starts SignInActivity and leaves the home fragment on screen.
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(IndianaFragment.class, shown());

        // With a uid set on the app bean, the same tap shows UserFragment instead.
        App.getInstance().getAppBean().setUid(1000);
        tap(R.id.act_main_tab_user);
        assertEquals(UserFragment.class, shown());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() throws Exception {
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeps past the two-second window, so the next press counts as a first press again.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse("a second press after 2 s only warns again", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
