/*
 * Robolectric tests of the profile screen, opened from the user tab after the account has loaded
 * there. The avatar test runs the whole path: the popup's gallery choice, a faked gallery result
 * carrying a generated photo, the crop activity started in response, and its result handed back to
 * the profile. The other tests confirm the sex and date wheels without turning them, and check
 * that cropping a missing file is reported.
 */
package com.garvonix.qlbuy.func.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.ShopTestSupport;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.view.clip.ClipImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.garvonix.qlbuy.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes the bitmaps real, so the generated photo is drawn, compressed to PNG,
 * decoded and has its pixels read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {

    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.signIn("13800138000", "12345678");
        // the "me" tab keeps the account it shows, which the profile reads
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab_user).performClick();
        waitFor(() -> main.findViewById(R.id.frg_user_nick_name) != null
                && ((TextView) main.findViewById(R.id.frg_user_nick_name)).getText().length() > 3);
        // Clicking the account area on the user tab starts the profile screen built next.
        main.findViewById(R.id.frg_user_center).performClick();
        info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** A picture whose left eighth is red and the rest blue. */
    private static File photo(int width, int height) throws Exception {
        // Always the same file name in the app cache, so each call overwrites the previous photo.
        File file = new File(App.getInstance().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // For an 800-pixel width the red band covers x from 0 to 100; the rest stays blue.
        new Canvas(picture).drawRect(0, 0, width / 8f, height, red);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red and blue survive exactly for the later pixel check.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theAccountShowsAndAGalleryPhotoCroppedSquareBecomesTheAvatar() throws Exception {
        assertEquals("乐购达人", text(R.id.act_user_info_nick_name));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(R.id.act_user_info_phone));

        info.findViewById(R.id.act_user_info_avatar_layout).performClick();
        ShopTestSupport.idle(50);
        ShopTestSupport.latestPopup().getContentView().findViewById(R.id.pop_select_head_img_gallery).performClick();
        Intent gallery = shadowOf(info).getNextStartedActivity();
        // Answers the gallery request as if a photo was picked; in response the profile starts the
        // cropper, read next.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(800, 600))));

        Intent clip = shadowOf(info).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        final ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        crop.findViewById(R.id.act_clipimage_clip).performClick();
        waitFor(crop::isFinishing);
        String path = shadowOf(crop).getResultIntent().getStringExtra("path");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // The crop is saved as a 300 by 300 square, whatever the photo's size.
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // the square framed on the portrait screen spans the whole width of the landscape photo,
        // so the crop's left edge is the photo's red one
        assertEquals(Color.RED, cropped.getPixel(5, 150));

        // Passing the crop result back stores the cropped file's path as the app bean's head
        // image.
        shadowOf(info).receiveResult(clip, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(path, App.getInstance().getAppBean().getHeadImg());
    }

    @Test
    public void sexAndBirthdayChosenInTheirWheelsShow() {
        info.findViewById(R.id.act_user_info_sex).performClick();
        ShopTestSupport.idle(50);
        // Confirming the sex wheel without turning it picks its default, 男.
        ShopTestSupport.latestPopup().getContentView().findViewById(R.id.pop_select_sex_sure).performClick();
        assertEquals("性别：男", text(R.id.act_user_info_sex));

        info.findViewById(R.id.act_user_info_birthday).performClick();
        ShopTestSupport.idle(50);
        ShopTestSupport.latestPopup().getContentView().findViewById(R.id.pop_select_date_sure).performClick();
        // Only the format is checked, four-digit year, two-digit month and day, since the default
        // date is not fixed here.
        assertTrue(text(R.id.act_user_info_birthday).matches("生日：\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void cropSaysWhenThePictureIsMissing() {
        // A path with no file behind it; the cropper must toast that the picture does not exist.
        Intent missing = new Intent(App.getInstance(), ClipImageActivity.class).putExtra("path", "/nowhere/photo.png");
        Robolectric.buildActivity(ClipImageActivity.class, missing).setup();
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }
}
