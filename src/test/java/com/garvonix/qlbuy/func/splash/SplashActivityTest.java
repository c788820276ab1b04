/*
 * Runs the splash screen against the test shop server along its start paths. These are first runs
 * with the ad, countdown, filter preload and guide pages; later runs that sign in a stored user or
 * fall back to sign-in; and the update dialog's download and cancel choices. Each launch must get
 * past the RxPermissions request, which grantPermissions answers, before laterRun and updateDialog
 * idle past the 3 s countdown. The filters land in PreLoadDbHelper's database and the user in
 * App's bean, which the tests read afterwards.
 */
package com.garvonix.qlbuy.func.splash;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.base.BaseFragmentPagerAdapter;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;
import com.garvonix.qlbuy.func.indiana.IndianaFragment;
import com.garvonix.qlbuy.common.download.DownloadService;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.signin.SignInActivity;
import com.garvonix.qlbuy.func.user.UserFragment;
import com.garvonix.qlbuy.func.web.WebActivity;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.widget.UpdateDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The results array in grantPermissions matches these three by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
    }

    /** The system's answer to the permission request: all granted. */
    private void grantPermissions(SplashActivity splash) {
        // RxPermissions asks through a fragment found by this tag on the framework fragment
        // manager.
        RxPermissions.PermissionsFragment asking = (RxPermissions.PermissionsFragment)
                splash.getFragmentManager().findFragmentByTag("RxPermissions");
        assertNotNull("permissions are asked", asking);
        // Grants the permissions in the shadow application so later checks pass, then delivers the
        // result; 0 is PackageManager.PERMISSION_GRANTED for each of the three.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        asking.onRequestPermissionsResult(42, PERMISSIONS, new int[]{0, 0, 0});
    }

    /** Launches the splash as a later run would, permissions answered, up to where it leaves. */
    private SplashActivity laterRun(String tel, String password) throws Exception {
        // Marks the first start as done, so the launch takes the later-run path.
        SharedPreferencesUtil.setShared("isFirstStart", false);
        if (tel != null) {
            // Credentials are stored the way a sign-in stores them, with the MD5 of the password.
            SharedPreferencesUtil.setUserName(tel);
            SharedPreferencesUtil.setUserPwd(StringUtil.stringToMD5(password));
        }
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantPermissions(splash);
        // Discards the first recorded activity start, so the next read gets the one made when the
        // splash leaves.
        shadowOf(splash).getNextStartedActivity();
        // Idles past the 3 s countdown.
        ShopTestSupport.idle(3000);
        waitFor(() -> splash.isFinishing());
        return splash;
    }

    /**
     * Consumes the next recorded start, so each call reads a new one.
     */
    private static String startedClass(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void laterRunWithoutStoredUserStoresChangedFiltersAndOpensMainSignedOut() throws Exception {
        // Stores an initial filter set, then the server switches to three new values.
        ShopTestSupport.storeFilters();
        ShopTestSupport.server().setFilters("人气", "最新", "价格");
        SplashActivity splash = laterRun(null, null);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        // uid 0: without stored credentials nobody is signed in.
        assertEquals(0, App.getInstance().getAppBean().getUid());
        List<PreLoadBean.DataBean.FdataBean> filters = new PreLoadDbHelper(App.getInstance()).findAllPreLoadData();
        // The stored set is replaced by the server's three, in order, so index 2 holds the third
        // value.
        assertEquals(3, filters.size());
        assertEquals("价格", filters.get(2).getValue());
    }

    @Test
    public void laterRunWithStoredUserSignsInAndTheMeTabOpens() throws Exception {
        SplashActivity splash = laterRun("13800138000", "12345678");
        // Read directly because the intent is reused to build MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.getInstance().getAppBean().getUid() > 0);
        // The bean holds the account data from the sign-in answer.
        assertEquals("500", App.getInstance().getAppBean().getBalance());
        assertEquals("QL8000", App.getInstance().getAppBean().getInvitecode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.act_main_tab_user).performClick();
        ShopTestSupport.idle(100);
        assertTrue(main.findViewById(R.id.act_main_tab_user).isSelected());
        boolean userShown = false;
        // The OR keeps any match over the list: some fragment must be a UserFragment that isn't
        // hidden.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            userShown |= fragment instanceof UserFragment && !fragment.isHidden();
        }
        assertTrue(userShown);
        // A signed-in user opening the me tab isn't sent to another screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterRunWithRefusedPasswordShowsTheMessageAndOpensSignIn() throws Exception {
        // The server refuses this password, so the splash opens sign-in and shows the server's
        // message.
        SplashActivity splash = laterRun("13800138000", "wrong-password");
        assertEquals(SignInActivity.class.getName(), startedClass(splash));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.getInstance().getAppBean().getUid());
    }

    /** Runs a first start with a new version announced, up to the update dialog. */
    private UpdateDialog updateDialog(SplashActivity splash) throws Exception {
        grantPermissions(splash);
        shadowOf(splash).getNextStartedActivity();
        ShopTestSupport.idle(3000);
        // The update dialog appears under tag "update" once the version check has answered.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("update") != null);
        return (UpdateDialog) splash.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void updateDownloadsTheNewVersionWithProgress() throws Exception {
        // Announces a new version before the splash starts, so its version check finds it.
        ShopTestSupport.server().setVersionUpdate(true, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateDialog dialog = updateDialog(splash);
        dialog.getDialog().findViewById(R.id.dialog_update_sure).performClick();

        // Confirming starts DownloadService with the package URL in the updateUrl extra.
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("updateUrl").endsWith("/static/qlbuy.apk"));

        // Runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        File apk = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "qlbuy.apk");
        // The whole download lands in public Downloads as qlbuy.apk, 262144 bytes long.
        assertEquals(262144, apk.length());
        NotificationManager notifications = (NotificationManager)
                App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 0 ends with the download-complete text.
        assertEquals("下载完成", shadowOf(shadowOf(notifications).getNotification(0))
                .getContentText().toString());
        Intent install = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The finished file is handed on with the APK MIME type for installing.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancellingTheUpdateCarriesOnWithTheStart() throws Exception {
        ShopTestSupport.server().setVersionUpdate(true, false);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateDialog dialog = updateDialog(splash);
        dialog.getDialog().findViewById(R.id.dialog_update_cancel).performClick();
        ShopTestSupport.idle(50);
        // Cancelling removes the dialog, and the start goes on to the three guide pages.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("update"));
        ViewPager guide = (ViewPager) splash.findViewById(R.id.act_splash_view_pager);
        assertEquals(3, guide.getAdapter().getCount());
    }

    @Test
    public void theAdOpensItsPageAsGiven() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantPermissions(splash);
        shadowOf(splash).getNextStartedActivity();
        // The skip button showing means the ad is on screen.
        waitFor(() -> splash.findViewById(R.id.act_splash_jump).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.act_splash_bg).performClick();
        Intent ad = shadowOf(splash).getNextStartedActivity();
        // The ad's intent carries webType 702, and WebActivity loads the page given with it.
        assertEquals(702, ad.getIntExtra("webType", 0));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, ad).setup().get();
        assertEquals("http://api.shop.example/h5/good/new",
                shadowOf((WebView) web.findViewById(R.id.act_web_webview)).getLastLoadedUrl());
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
        // The server's unchanged set puts four filters in the database, and the guide has three
        // pages.
        assertEquals(4, new PreLoadDbHelper(App.getInstance()).findAllPreLoadData().size());
        assertEquals(3, guide.getAdapter().getCount());

        // Moves to the last page and idles so its fragment view exists before it's looked up.
        guide.setCurrentItem(2);
        ShopTestSupport.idle(100);
        View lastPage = ((SplashFragment) ((BaseFragmentPagerAdapter) guide.getAdapter())
                .getItem(2)).getView();
        // The last page's image opens the main screen and finishes the splash.
        lastPage.findViewById(R.id.frg_splash_img).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Main opens on the indiana tab, with its fragment first in the manager.
        assertTrue(main.findViewById(R.id.act_main_tab_indiana).isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IndianaFragment);
    }
}
