/*
 * Tests the main screen's two bottom tabs and the permission chain behind the "+" button. The
 * shared start() helper builds the screen the way its launcher does and runs pending main-looper
 * work, and the other screen tests begin from it. The "+" test walks the permission requests in
 * order, camera first and then storage, granting each in turn. Only when both are held does the
 * button open the capture screen with the one-inch card.
 */
package com.prilania.idphoto.android.ui.mime.home;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main screen as LauncherActivity starts it, laid out. */
    public static MainActivity start() {
        // Idling the main looper runs the work posted during setup, so the pages' views exist
        // before callers look them up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Checks the pager's current page, and that the chosen tab's label uses colorDefault while the
     * other label uses colorGray.
     */
    private static void assertTabs(MainActivity main, int page, int homeColour, int myColour) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(main.getColor(homeColour), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(main.getColor(myColour), ((TextView) main.findViewById(R.id.tv_my)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchPagesAndRestyle() {
        MainActivity main = start();
        main.findViewById(R.id.ll_my).performClick();
        assertTabs(main, 1, R.color.colorGray, R.color.colorDefault);
        main.findViewById(R.id.ll_home).performClick();
        assertTabs(main, 0, R.color.colorDefault, R.color.colorGray);
    }

    /** "+" asks for the permission and opens no screen but the system's request. */
    private static void assertOnlyAsks(MainActivity main, String permission) {
        main.findViewById(R.id.iv_add).performClick();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(permission));
        // Drains every started intent; only intents without a component, like the system's
        // permission request, may have been started.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void addAsksCameraThenStorageThenOpensCameraWithOneInch() {
        MainActivity main = start();
        assertOnlyAsks(main, CAMERA);
        // Camera permission alone is not enough: the next tap asks for write storage.
        TestSupport.grant(CAMERA);
        assertOnlyAsks(main, WRITE_EXTERNAL_STORAGE);
        // Both storage permissions are granted, and only after that does the tap open the capture
        // screen.
        TestSupport.grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_add).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(HeadPortraitCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("一寸", ((Card) camera.getSerializableExtra("card")).getName());
    }
}
