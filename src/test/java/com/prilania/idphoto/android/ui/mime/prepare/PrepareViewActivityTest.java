/*
 * Opens the preview screen on a 295×413 solid green picture and checks the watermarked photo, the
 * print sheet on the second tab, and saving. Each test starts the backend, launches
 * PrepareViewActivity from a plain host activity through its static start, and takes the screen
 * that opened. Loading and saving are awaited with TestSupport.idleUntil on a drawable, a
 * visibility or a toast, not asserted straight away. Native graphics make the sheet's pixels real,
 * so single pixels can be read.
 */
package com.prilania.idphoto.android.ui.mime.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.result.PKDataBean;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.widget.view.TextWatermarkDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepareViewActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so the backend is already up when any screen starts.
        TestSupport.startBackend();
    }

    /** J10: the edited photo with its watermark, the 2 × 4 sheet on the second tab, and saving both to Pictures. */
    @Test
    public void showsPhotoAndSheetAndSavesBoth() throws Exception {
        // The first common size, with an empty result bean and hadMake true, as the one-argument
        // start gives.
        PrepareViewActivity p = start(CardPresets.commonSizeList().get(0));
        ImageView main = p.findViewById(R.id.iv_main);
        // The watermark is checked only after the drawable appears, so the photo has loaded by
        // then.
        TestSupport.idleUntil(() -> main.getDrawable() != null);
        assertTrue(main.getForeground() instanceof TextWatermarkDrawable);

        ((TabLayout) p.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting tab index 1 is what shows the sheet container.
        assertEquals(View.VISIBLE, p.findViewById(R.id.container_paiban).getVisibility());
        Bitmap sheet = ((BitmapDrawable) ((ImageView) p.findViewById(R.id.iv_paiban)).getDrawable()).getBitmap();
        // 15.2 × 10.2 cm at the photo's 118 px/cm; copy (row 2, column 4) is photo, the left margin is paper.
        assertEquals(1793, sheet.getWidth());
        assertEquals(1203, sheet.getHeight());
        // Green is the colour of the test picture, so this pixel lies inside a copy; the white
        // pixel at x 61 lies in the margin, left of the first column.
        assertEquals(Color.GREEN, sheet.getPixel(1523, 871));
        assertEquals(Color.WHITE, sheet.getPixel(61, 500));
        // A sheet was built, so the no-sheet notice stays hidden.
        assertEquals(View.GONE, p.findViewById(R.id.tv_no_paiban).getVisibility());

        // Save writes both images; the success toast is the signal that both are done.
        p.findViewById(R.id.ll_save).performClick();
        TestSupport.idleUntil(() -> "保存成功到相册".equals(TestSupport.toast()));
        List<Integer> widths = new ArrayList<>();
        // Every file in Pictures is decoded, so the assertion below also fails if a third image
        // was saved.
        for (File f : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            widths.add(BitmapFactory.decodeFile(f.getPath()).getWidth());
        }
        // Sorting by natural order makes the check independent of the order listFiles returns.
        widths.sort(null);
        assertEquals(List.of(295, 1793), widths);
    }

    /** A photo too large for 2 × 4 copies on the sheet gives no sheet. */
    @Test
    public void noSheetWhenTheCopiesDoNotFit() throws Exception {
        // Keeps the last card named 三寸; if the list has none, large stays null.
        Card large = null;
        for (Card c : CardPresets.photoSizeList()) {
            if ("三寸".equals(c.getName())) {
                large = c;
            }
        }
        PrepareViewActivity p = start(large);
        TestSupport.idleUntil(() -> p.findViewById(R.id.tv_no_paiban).getVisibility() == View.VISIBLE);
    }

    /** A backend sheet that can't be fetched is reported as a failed save. */
    @Test
    public void sheetThatCannotBeFetchedFailsTheSave() throws Exception {
        // The sheet path points into the cache directory at a file that is never written, so
        // fetching the sheet fails.
        PKDataBean result = new PKDataBean();
        result.setPrintLayoutImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        PrepareViewActivity p = start(CardPresets.commonSizeList().get(0), result, false);
        // Waiting for the photo first means the failure toast can only come from the sheet.
        TestSupport.idleUntil(() -> ((ImageView) p.findViewById(R.id.iv_main)).getDrawable() != null);
        p.findViewById(R.id.ll_save).performClick();
        TestSupport.idleUntil(() -> "证件照制作失败".equals(TestSupport.toast()));
    }

    /**
     * Defaults for a photo that was made: an empty result bean and hadMake true.
     */
    private static PrepareViewActivity start(Card card) throws Exception {
        return start(card, new PKDataBean(), true);
    }

    private static PrepareViewActivity start(Card card, PKDataBean result, boolean hadMake) throws Exception {
        File file = TestSupport.picture("photo.png", 295, 413, Color.GREEN);
        // A bare Activity, already set up by Robolectric, serves only as the launcher for start.
        Activity host = Robolectric.setupActivity(Activity.class);
        PrepareViewActivity.start(host, file.getPath(), result, card, ColorEntity.getDefault(), hadMake,
                PrepareViewActivity.class);
        // The screen is taken from what host started, so it reads the extras that start put in.
        return TestSupport.next(host);
    }
}
