/*
 * Exercises the photo edit screen against a local test backend, which is started before each test
 * and records the last JSON request it received. Each test builds the screen from a generated
 * 600×800 picture that EXIF marks as turned. Because the result arrives asynchronously, the tests
 * poll the shown image until a pixel at a known spot matches an expected colour within a
 * tolerance. The tests cover the request fields, colour and clothes taps, the local beautify seek
 * bars, saving through the preview screen, and failing ads. They also cover the messages shown for
 * a refused request, an unreachable backend and an unreadable file.
 */
package com.prilania.idphoto.android.ui.mime.make;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.fenghuajueli.lib_ad.AdManager;
import com.google.gson.JsonObject;
import com.lorvadex.module_common.c.ConfigManager;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.prepare.PrepareViewActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivityTest;
import com.prilania.idphoto.android.widget.view.MakeBottom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.IdPhotoBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeActivityTest {
    /** Background colours of the colour row, the test pictures' subject and the clothes picture man/2.png. */
    private static final int RED = 0xb82b24, BLUE = 0x4e80da, SUBJECT = 0xffffff00, MAN2 = 0x1e88e5;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // The config flag is a field on a shared singleton, so it is set before each test to keep
        // tests from depending on each other's state.
        ConfigManager.getInstance().reviewing = false;
    }

    /** J9 (+ J10 for a result from the backend): upload, shown result, save, preview of the backend's sheet. */
    @Test
    public void uploadShowsResultAndSaveOpensPreview() throws Exception {
        MakeActivity a = start(CardPresets.commonSizeList().get(0));
        // The loading dialog is showing from the start, while the request is in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Saving before any result has arrived is refused with a toast.
        a.findViewById(R.id.title_bar_right).performClick();
        assertEquals("没有选择照片无法进行保存", TestSupport.toast());

        // The 600×800 picture turned upright by its EXIF (90°) is landscape, so the top band is background.
        Bitmap photo = waitForPhoto(a, RED);
        // 295 × 413 px is 25 × 35 mm at the 300 dpi that was sent: 25 / 25.4 × 300 ≈ 295 and 35 /
        // 25.4 × 300 ≈ 413.
        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject sent = IdPhotoBackend.lastRequest;
        assertEquals("b82b24", sent.get("bgColor").getAsString());
        assertEquals(300, sent.get("dpi").getAsInt());
        assertEquals(25, sent.get("mmWidth").getAsInt());
        assertEquals(35, sent.get("mmHeight").getAsInt());
        assertEquals(150, sent.get("printMmWidth").getAsInt());
        assertEquals(210, sent.get("printMmHeight").getAsInt());
        // No clothes have been chosen yet, so the request carries no dress field.
        assertNull(sent.get("dress"));

        a.findViewById(R.id.title_bar_right).performClick();
        // Saving finishes asynchronously, so the test polls until a start is queued before taking
        // it.
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        PrepareViewActivity p = TestSupport.next(a);
        assertTrue(new File(p.getIntent().getStringExtra("makedFilePath")).isFile());
        assertFalse(p.getIntent().getBooleanExtra("hadMake", true));

        ((TabLayout) p.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 loads the sheet image asynchronously; the save tap waits until that image is
        // shown.
        TestSupport.idleUntil(() -> ((ImageView) p.findViewById(R.id.iv_paiban)).getDrawable() != null);
        p.findViewById(R.id.ll_save).performClick();
        TestSupport.idleUntil(() -> "保存成功到相册".equals(TestSupport.toast()));
        // The backend's sheet (150 × 210 mm at 300 dpi) goes to Pictures/证件照.
        File[] saved = new File(MakeActivity.saveDir).listFiles();
        assertEquals(1, saved.length);
        // 150 mm at 300 dpi is 150 / 25.4 × 300 ≈ 1771.7, which gives 1772 px of width.
        assertEquals(1772, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    /**
     * A colour tap turns the wall, not the subject, to the new colour; a clothes tap sends the dress
     * and shows that clothes picture at the photo's bottom, and later colour taps keep it.
     */
    @Test
    public void colourAndClothesTapsRequestAgain() throws Exception {
        MakeActivity a = start(CardPresets.commonSizeList().get(0));
        waitForPhoto(a, RED);
        tapRow(a, R.id.rv_clothColor, 1);
        // The colour tap sends a new request, and the test waits until the result shows the new
        // background.
        Bitmap blue = waitForPhoto(a, BLUE);
        assertNull(IdPhotoBackend.lastRequest.get("dress"));
        // (20, 200) lies on the left edge at mid height, which is wall, while (147, 206) is the
        // centre of the photo, which must keep the subject colour.
        assertTrue(near(blue.getPixel(20, 200), BLUE));
        assertTrue(near(blue.getPixel(147, 206), SUBJECT));

        a.findViewById(R.id.childPhoto).performClick();
        tapRow(a, R.id.rv_clothBuy, 1);
        // (147, 330) lies in the lower part of the 413 px photo, where the clothes picture is
        // drawn.
        waitForPixel(a, 147, 330, MAN2);
        assertEquals("man2", IdPhotoBackend.lastRequest.get("dress").getAsString());
        a.findViewById(R.id.manPhoto).performClick();
        // A colour tap made after clothes were chosen still sends the chosen dress.
        tapRow(a, R.id.rv_clothColor, 0);
        waitForPhoto(a, RED);
        assertEquals("man2", IdPhotoBackend.lastRequest.get("dress").getAsString());
    }

    @Test
    public void saveGoesOnWhenNoAdLoads() throws Exception {
        MakeActivity a = start(CardPresets.commonSizeList().get(0));
        waitForPhoto(a, RED);
        AdManager.failing = true;
        try {
            a.findViewById(R.id.title_bar_right).performClick();
            TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        } finally {
            AdManager.failing = false;
        }
    }

    /** Clothes pictures are ordered by the whole number their names start with. */
    @Test
    public void clothesSortByTheirWholeNumber() {
        // Sorted as text, "10.png" and "12.png" would come before "2.png"; sorting by number puts
        // them after it.
        String[] names = {"12.png", "2.png", "10.png", "1.png"};
        MakeBottom.sortByLeadingNumber(names);
        assertArrayEquals(new String[]{"1.png", "2.png", "10.png", "12.png"}, names);
    }

    /** The two seek bars smooth and whiten the shown photo on the device, with no new request. */
    @Test
    public void seekBarsBeautifyLocally() throws Exception {
        MakeActivity a = start(CardPresets.commonSizeList().get(0));
        Bitmap before = waitForPhoto(a, RED);
        JsonObject request = IdPhotoBackend.lastRequest;
        a.findViewById(R.id.woManPhoto).performClick();
        MakeBottom bottom = a.findViewById(R.id.make_bottom);
        SeekBar white = a.findViewById(R.id.skbAutoWH);
        ((SeekBar) a.findViewById(R.id.skbAutoWH_child)).setProgress(60);
        white.setProgress(60);
        // The listener is called directly, since setProgress alone does not signal the end of a
        // drag.
        bottom.onStopTrackingTouch(white);
        // Waits until the shown bitmap is replaced by a new object; the two are compared by
        // reference.
        TestSupport.idleUntil(() -> shown(a) != before);
        // Whitening must raise the red channel of the top-middle background pixel by more than 10.
        assertTrue(Color.red(shown(a).getPixel(147, 30)) > Color.red(before.getPixel(147, 30)) + 10);
        // The last request is still the same object, so beautifying sent nothing to the backend.
        assertSame(request, IdPhotoBackend.lastRequest);
    }

    /** An answer with a non-zero code shows the backend's message. */
    @Test
    public void backendRefusalShowsItsMessage() throws Exception {
        Card huge = new Card();
        huge.setName("自定义尺寸");
        // The backend refuses this size with a non-zero code, and the screen shows the backend's
        // message as a toast.
        huge.setW(700);
        huge.setH(980);
        start(huge);
        TestSupport.idleUntil(() -> "参数错误: 尺寸过大".equals(TestSupport.toast()));
    }

    /** A backend that cannot be reached shows ExceptionMapper's message. */
    @Test
    public void unreachableBackendShowsNetworkMessage() throws Exception {
        // The finally block starts the backend again, so the shared server is back up for the
        // tests that follow.
        IdPhotoBackend.stop();
        try {
            start(CardPresets.commonSizeList().get(0));
            TestSupport.idleUntil(() -> "连接失败,请检查网络.".equals(TestSupport.toast()));
            // The loading dialog is closed on this failure too.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestSupport.startBackend();
        }
    }

    /** A picked file that is no picture closes the loading and asks for another picture. */
    @Test
    public void unreadablePictureClosesLoadingWithMessage() throws Exception {
        SizeExplainActivity size = SizeExplainActivityTest.open();
        File broken = Files.write(new File(size.getCacheDir(), "broken.jpg").toPath(), "no picture".getBytes()).toFile();
        // The intent comes from the size screen's pick helper, built the way that screen hands a
        // picked file on.
        Robolectric.buildActivity(MakeActivity.class, SizeExplainActivityTest.pick(size, broken)).setup();
        TestSupport.idleUntil(() -> "图片异常（建议更换图片）".equals(TestSupport.toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The edit screen for a 600×800 picture (turned landscape by its EXIF) of a subject before a green wall. */
    private static MakeActivity start(Card card) throws Exception {
        // The file is written first, and then its EXIF orientation is set to a 90° turn, so the
        // screen has to read EXIF to get the picture upright.
        File file = TestSupport.picture("picked.jpg", 600, 800, Color.GREEN, SUBJECT);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Intent intent = new Intent().putExtra("makeCard", card).putExtra("path", file.getPath());
        return Robolectric.buildActivity(MakeActivity.class, intent).setup().get();
    }

    /**
     * Returns null while the image view holds no bitmap, for example before any result has
     * arrived.
     */
    private static Bitmap shown(MakeActivity a) {
        Drawable d = ((ImageView) a.findViewById(R.id.iv_main_image)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** Waits until the shown photo has the given background at its top middle. */
    private static Bitmap waitForPhoto(MakeActivity a, int rgb) {
        // x = 147 is the middle of the 295 px width, and y = 30 lies in the top band, which is
        // background.
        return waitForPixel(a, 147, 30, rgb);
    }

    /**
     * Checks the bitmap's size first, so getPixel is never called outside the bitmap, where it
     * would throw.
     */
    private static Bitmap waitForPixel(MakeActivity a, int x, int y, int rgb) {
        TestSupport.idleUntil(() -> {
            Bitmap b = shown(a);
            return b != null && b.getWidth() > x && b.getHeight() > y && near(b.getPixel(x, y), rgb);
        });
        return shown(a);
    }

    private static boolean near(int c, int rgb) {
        // Each channel may differ by at most 11; for example, a red of 0xb8 = 184 accepts values
        // from 173 to 195.
        return Math.abs(Color.red(c) - (rgb >> 16 & 0xff)) < 12 && Math.abs(Color.green(c) - (rgb >> 8 & 0xff)) < 12
                && Math.abs(Color.blue(c) - (rgb & 0xff)) < 12;
    }

    private static void tapRow(MakeActivity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // The list may bind its rows later, so the row is waited for before it is clicked.
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
