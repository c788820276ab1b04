package com.garvonix.qlbuy.func.splash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;
import com.garvonix.qlbuy.func.indiana.IndianaFragment;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
    }

    /** The system's answer to the permission request: all granted. */
    private void grantPermissions(SplashActivity splash) {
        RxPermissions.PermissionsFragment asking = (RxPermissions.PermissionsFragment)
                splash.getFragmentManager().findFragmentByTag("RxPermissions");
        assertNotNull("permissions are asked", asking);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        asking.onRequestPermissionsResult(42, PERMISSIONS, new int[]{0, 0, 0});
    }

    @Test
    public void firstRunShowsAdCountsDownStoresFiltersThenGuideOpensHome() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantPermissions(splash);

        final View skip = splash.findViewById(R.id.act_splash_jump);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);

        // the 3 s countdown ends in the preload, whose filters go to the database
        final ViewPager guide = (ViewPager) splash.findViewById(R.id.act_splash_view_pager);
        ShopTestSupport.idle(3000);
        waitFor(() -> guide.getAdapter() != null);
        assertEquals(4, new PreLoadDbHelper(App.getInstance()).findAllPreLoadData().size());
        assertEquals(3, guide.getAdapter().getCount());

        guide.setCurrentItem(2);
        ShopTestSupport.idle(100);
        View lastPage = ((SplashFragment) ((com.garvonix.qlbuy.base.BaseFragmentPagerAdapter) guide.getAdapter())
                .getItem(2)).getView();
        lastPage.findViewById(R.id.frg_splash_img).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.act_main_tab_indiana).isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IndianaFragment);
    }
}
