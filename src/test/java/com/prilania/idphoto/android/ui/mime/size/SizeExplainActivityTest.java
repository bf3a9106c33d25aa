/*
 * Opens the size page for 一寸 from the first hot-size cell on the home page, then checks its labels
 * and banner, the camera button and the album button. open and pick are public and static so other
 * tests can reach this screen and answer its picker the same way. pick plays the picker's part
 * through Robolectric's activity shadow: it takes the request, feeds back a file Uri, and returns
 * whatever the screen then started. Small GIFs written to the cache directory probe the 320 px
 * lower bound that the picker enforces.
 */
package com.prilania.idphoto.android.ui.mime.size;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.fenghuajueli.lib_ad.AdManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivityTest;
import com.prilania.idphoto.android.ui.mime.home.fragment.HomeFragmentTest;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Native graphics, so that the picker's filter measures the picked pictures for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SizeExplainActivityTest {

    /**
     * Replaced before each test by openFromHome, so no test sees another's screen.
     */
    private SizeExplainActivity screen;

    @Before
    public void openFromHome() {
        screen = open();
    }

    /** The size page for 一寸, opened from its card on the home page. */
    public static SizeExplainActivity open() {
        // Camera and storage permissions are granted before MainActivity starts.
        TestSupport.grant(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity main = MainActivityTest.start();
        // Cell 0 of the hot-size list; every assertion in this class expects it to be 一寸.
        HomeFragmentTest.cell(main, R.id.rv_hot_size, 0).performClick();
        return TestSupport.next(main);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the album button, answers the picker with the file, and returns the screen opened. */
    public static Intent pick(SizeExplainActivity screen, File picture) {
        screen.findViewById(R.id.ll_album).performClick();
        // Taking the request removes it from the shadow's queue; code 23 and ACTION_GET_CONTENT
        // identify the album picker.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(23, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Clears what was started so far, so the call at the end returns only what the picker's
        // result started.
        shadowOf(screen).clearNextStartedActivities();
        // RESULT_OK with a file Uri as data reaches the screen's result handling for request 23.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Null when the screen starts nothing, as happens when it refuses the picture.
        return shadowOf(screen).getNextStartedActivity();
    }

    private File file(String name) {
        return new File(screen.getCacheDir(), name);
    }

    /** A GIF of the given size, one colour (LZW data: clear code, end code). */
    private File gif(int size) throws IOException {
        // The low and high byte of size; 319 gives 63 and 1, and 320 gives 64 and 1.
        byte lo = (byte) size, hi = (byte) (size >> 8);
        byte[] bytes = {'G', 'I', 'F', '8', '9', 'a', lo, hi, lo, hi, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1,
                0x2C, 0, 0, 0, 0, lo, hi, lo, hi, 0, 2, 1, 0x2C, 0, 0x3B};
        // Named after the size, so gif(319) and gif(320) are separate files; writing again
        // overwrites.
        return Files.write(file(size + ".gif").toPath(), bytes).toFile();
    }

    /**
     * The card travels under makeCard here, whereas the camera intent uses the key card.
     */
    private static void assertOpensMake(Intent make, File picture) {
        assertEquals(MakeActivity.class.getName(), make.getComponent().getClassName());
        assertEquals("一寸", ((Card) make.getSerializableExtra("makeCard")).getName());
        assertEquals(picture.getPath(), make.getStringExtra("path"));
    }

    @Test
    public void showsTheSizeAndOpensCameraOrPickedPicture() throws IOException {
        // 一寸 is 25×35 mm and 295×413 px, as the labels read.
        assertEquals("一寸", text(R.id.tv_toolbar_title));
        assertEquals("25×35mm", text(R.id.tv_mm));
        assertEquals("295×413px", text(R.id.tv_px));
        // getRealCount counts the banner's items.
        assertEquals(4, ((Banner<?, ?>) screen.findViewById(R.id.banner)).getRealCount());

        screen.findViewById(R.id.ll_camera).performClick();
        // The camera opens straight away; the ad call before it ends at once, so the click goes
        // through.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeadPortraitCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("一寸", ((Card) camera.getSerializableExtra("card")).getName());

        // A 400×560 picture, above the limit, so the picker accepts it.
        File jpeg = TestSupport.picture("pick.jpg", 400, 560, Color.BLACK);
        assertOpensMake(pick(screen, jpeg), jpeg);
    }

    @Test
    public void cameraAndAlbumOpenWhenNoAdLoads() {
        // Makes ad calls end in onAdError; the static flag outlives the test, so finally resets it
        // even when an assertion fails.
        AdManager.failing = true;
        try {
            screen.findViewById(R.id.ll_camera).performClick();
            assertEquals(HeadPortraitCameraActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            screen.findViewById(R.id.ll_album).performClick();
            assertEquals(23, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        } finally {
            AdManager.failing = false;
        }
    }

    @Test
    public void pickerRefusesAGifUnder320Pixels() throws IOException {
        // 319 px is refused: nothing opens, and the toast is error_gif formatted with 320 and
        // "5.0".
        assertNull(pick(screen, gif(319)));
        assertEquals(screen.getString(R.string.error_gif, 320, "5.0"), TestSupport.toast());
        // Exactly 320 px is accepted, so the bound is inclusive.
        File big = gif(320);
        assertOpensMake(pick(screen, big), big);
    }
}
