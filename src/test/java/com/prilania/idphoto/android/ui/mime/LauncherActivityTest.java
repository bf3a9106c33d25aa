/*
 * Tests the launcher's start path in three cases. With no stored consent it shows PrivacyDialog
 * and refuses to go on until the box is ticked. It then stores consent, fetches the ad config,
 * asks for the three permissions with request code 1, and opens MainActivity after a one-second
 * delay. With consent stored it skips the dialog, asks for permissions only when they are missing,
 * and goes on to the main screen whether they are granted or denied. A last test checks the splash
 * layout.
 */
package com.prilania.idphoto.android.ui.mime;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvadex.module_common.c.PrivacyStore;
import com.lorvadex.module_common.permission.PrivacyDialog;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Order matters, because each request is compared element by element with this array.
     */
    private static final String[] ASKED = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does: the package's MAIN/LAUNCHER intent. */
    static LauncherActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry points at another activity.
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** After the 1 s delay the splash stand-in opens the main screen and the launcher closes. */
    private static void assertOpensMainAfterDelay(LauncherActivity activity) {
        shadowOf(activity).clearNextStartedActivities(); // the system's permission screen
        // Idling without moving the clock runs only work that is due now, so no screen may have
        // started yet; that proves the start is delayed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moving the clock one second releases the delayed start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchAsksConsentThenPermissionsThenOpensMain() {
        TestSupport.startBackend();
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        // Agreeing before ticking the box is refused with a toast, leaves the dialog up and stores
        // nothing.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("请勾选阅读同意条款", TestSupport.toast());
        assertTrue(dialog.isShowing());
        assertFalse(PrivacyStore.isPrivacyAgreed(app));

        ((CheckBox) dialog.findViewById(R.id.cb_confirm)).performClick();
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        // The click itself stores consent, before any network answer arrives.
        assertTrue(PrivacyStore.isPrivacyAgreed(app));
        // onPrivacyAgreed fetched the remote ad config from the backend and stored it
        TestSupport.idleUntil(() -> "5000001".equals(PrivacyStore.loadAdConfig(app).getAppId()));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 1 is the value the result is sent back with below.
        assertEquals(1, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        TestSupport.grant(ASKED);
        int granted = PackageManager.PERMISSION_GRANTED;
        // Robolectric does not deliver the result itself, so the test calls the callback with all
        // three permissions granted.
        activity.onRequestPermissionsResult(1, ASKED, new int[]{granted, granted, granted});
        assertOpensMainAfterDelay(activity);
    }

    @Test
    public void laterLaunchSkipsDialogAndOpensMain() {
        PrivacyStore.setPrivacyAgreed(app, true);
        TestSupport.grant(ASKED);
        LauncherActivity activity = launch();
        // Stored consent means no dialog, and held permissions mean no request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertOpensMainAfterDelay(activity);
    }

    @Test
    public void laterLaunchWithoutPermissionsAsksAgainAndGoesOnWhenDenied() {
        PrivacyStore.setPrivacyAgreed(app, true);
        LauncherActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        // Denial shows a toast asking for a manual grant, yet still ends at the main screen.
        activity.onRequestPermissionsResult(1, ASKED, new int[]{denied, denied, denied});
        assertEquals("请手动授权.", TestSupport.toast());
        assertOpensMainAfterDelay(activity);
    }

    @Test
    public void splashShowsItsLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The layout's root is the content frame's first child. Its second child must be the
        // TextView with the app name, so reordering the layout breaks this check.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) root.getChildAt(1)).getText().toString());
    }
}
