package com.garvonix.qlbuy;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.common.HttpHelper;
import com.garvonix.qlbuy.common.db.AppDatabase;
import com.garvonix.qlbuy.common.db.PreLoadDbHelper;
import com.garvonix.qlbuy.util.SharedPreferencesUtil;
import com.garvonix.qlbuy.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server's stand-in once, points the app at it, and lets a test wait for the
 * app's network answers while the main looper runs.
 */
public final class ShopTestSupport {

    private static ShopServer sServer;

    private ShopTestSupport() {
    }

    /** The stand-in, back at its seed; the app's database starts empty. */
    public static synchronized ShopServer server() throws Exception {
        if (sServer == null) {
            sServer = ShopServer.start(0);
            // the code's other hosts (img.shop.example, help.shop.example) reach the stand-in as
            // a proxy; 127.* stays direct (the JVM's default http.nonProxyHosts)
            URI address = URI.create(sServer.baseUrl());
            System.setProperty("http.proxyHost", address.getHost());
            System.setProperty("http.proxyPort", String.valueOf(address.getPort()));
        }
        sServer.reset();
        offline(false);
        AppDatabase.instance = null;
        // Glide keeps the previous test's application and caches
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // ButterKnife's click debouncing waits for a post that a finished test never ran
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return sServer;
    }

    /** With true, the app's calls from now on find no server (a closed port); false brings it back. */
    public static void offline(boolean offline) throws Exception {
        System.setProperty("qlbuy.server", offline ? "http://127.0.0.1:9/" : sServer.baseUrl());
        Field api = HttpHelper.class.getDeclaredField("sApiHelper");
        api.setAccessible(true);
        api.set(null, null);
    }

    /** The countdown timers' threads (java.util.Timer's) alive now. */
    public static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Runs the main looper (its clock moving on) until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // the looper runs at least once, as between two taps of a user (ButterKnife's click
        // debouncing waits for that)
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: "
                        + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        } while (!condition.call());
    }

    /** Signs in through the app's API as the sign-in screen does, keeping the user as it does. */
    public static void signIn(String tel, String password) {
        String md5 = StringUtil.stringToMD5(password);
        SignInBean signIn = HttpHelper.getApiHelper().signIn(tel, md5).toBlocking().first();
        HttpHelper.reSetHeadBean(signIn.getData().getUser_id(), signIn.getData().getToken());
        App.getInstance().getAppBean().setHavePayPassword(signIn.getData().getSet_paypwd());
        App.getInstance().getAppBean().setBalance(signIn.getData().getBalance());
        SharedPreferencesUtil.setUserName(tel);
        SharedPreferencesUtil.setUserPwd(md5);
    }

    /** The preload filters, as the splash stores them on a first run. */
    public static void storeFilters() {
        PreLoadDbHelper filters = new PreLoadDbHelper(App.getInstance());
        String[] names = {"人气", "最新", "进度", "价格"};
        for (int key = 1; key <= names.length; key++) {
            filters.addPreLoadData(key, names[key - 1]);
        }
    }

    /** A pull on the list far enough to refresh it (ultra-ptr's own animation never settles here). */
    public static void pullToRefresh(View ptrFrame) throws Exception {
        Field handler = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((in.srain.cube.views.ptr.PtrHandler) handler.get(ptrFrame))
                .onRefreshBegin((in.srain.cube.views.ptr.PtrFrameLayout) ptrFrame);
    }

    /** The row at a list position, scrolled into view as a user would. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the dialog shown last (framework or support AlertDialog). */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the positive button of the dialog shown last (framework or support AlertDialog). */
    public static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
    }

    /** Buys every share of a period nobody has joined yet, so the signed-in user wins it. */
    public static int winAPeriod(ShopServer server) {
        server.setRevealSeconds(0);
        CommodityListBean.DataBean coffee =
                HttpHelper.getApiHelper().commodityList(1, 0, 0, 0).toBlocking().first().getData().get(7);
        HttpHelper.getApiHelper().buyCommodity(coffee.getGpid(), coffee.getTotaltimes(), "", 0).toBlocking().first();
        return coffee.getGpid();
    }

    /** The popup window shown last. */
    public static PopupWindow latestPopup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into a field as a user does: focus first, then the text. */
    public static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    /** Keeps the main looper running for ms of real time, so network answers and images arrive. */
    public static void settle(long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Lets the app's clock run for ms while pending work finishes. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
