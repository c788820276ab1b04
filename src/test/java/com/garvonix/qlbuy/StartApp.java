/*
 * Runs the app under Robolectric from its splash screen, as on a first launch, with
 * ShopTestSupport's test shop server behind it. It grants the splash's permission request,
 * pictures the ad, and walks through any guide pages. It then follows the splash into whichever
 * activity it starts next, saving a numbered PNG of each screen under target/screens and printing
 * the file's path.
 */
package com.garvonix.qlbuy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvonix.qlbuy.base.BaseFragmentPagerAdapter;
import com.garvonix.qlbuy.func.splash.SplashActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowLog;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): brings up the shop server's stand-in, launches the app from its
 * launcher as a phone does on a first run, follows it to the main screen, prints each screen it
 * reaches and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts the pictures taken, so file names sort in the order the screens appeared.
     */
    private int mShot;

    /**
     * Unlike picture, first runs the main looper for 1.5 s of real time so network replies and
     * images can arrive.
     */
    private void show(Activity activity) throws Exception {
        ShopTestSupport.settle(1500);
        picture(activity);
    }

    /** Draws the screen as it stands, without letting the app's clock run on. */
    private void picture(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 720×1280 measure and layout gives every picture the same size, whatever size the
        // window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++mShot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] showing " + activity.getClass().getName() + " -> " + file.getPath());
    }

    @Test
    public void start() throws Exception {
        ShopTestSupport.server();
        ShadowLog.stream = System.out;
        System.out.println("[start] launching " + App.getInstance().getClass().getName());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        System.out.println("[start] permissions asked and granted");
        // Permissions are granted on the shadow application first. Then the RxPermissions fragment
        // is told all three requests got 0, PERMISSION_GRANTED.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        ((RxPermissions.PermissionsFragment) splash.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, permissions, new int[]{0, 0, 0});
        // getNextStartedActivity removes this intent from the queue, so the read at the end sees
        // only what the splash starts later.
        System.out.println("[start] " + shadowOf(splash).getNextStartedActivity().getAction());
        waitFor(() -> splash.findViewById(R.id.act_splash_jump).getVisibility() == View.VISIBLE);
        // the ad with its 跳过, before its 3 s countdown swaps in the guide
        picture(splash);

        final ViewPager guide = (ViewPager) splash.findViewById(R.id.act_splash_view_pager);
        ShopTestSupport.idle(3000);
        // peekNextStartedActivity leaves the intent queued. Either the guide got its adapter, or
        // the splash has already moved on.
        waitFor(() -> guide.getAdapter() != null || shadowOf(splash).peekNextStartedActivity() != null);
        if (guide.getAdapter() != null) {
            // Each guide page is selected and pictured. The image on the third page, index 2, is
            // then tapped to leave the guide.
            for (int page = 0; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page);
                show(splash);
            }
            ((BaseFragmentPagerAdapter) guide.getAdapter()).getItem(2).getView()
                    .findViewById(R.id.frg_splash_img).performClick();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The activity class is read from the intent's component, so the run follows wherever the
        // splash leads, and the same intent launches it.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        show(main);
    }
}
