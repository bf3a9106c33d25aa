/*
 * Plays through a first start. It launches the package's launcher intent, answers the consent
 * dialog and any permission request, and moves the clock past the launcher's delay. It then keeps
 * building whatever screen the current one started until none is left. Each screen and the dialog
 * go through shot, which lays out a view that has no size yet, draws it into a bitmap and writes a
 * numbered PNG, so the file names keep the order the screens were seen in.
 */
package com.prilania.idphoto.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as its launcher does, with Robolectric as the host, and writes a PNG of each screen
 * and dialog to target/screens/. Not a test: run it with
 * {@code mvn -B test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartExample {
    /**
     * Numbers the written files; shot increments it before use, so the first picture is 01.
     */
    private int count;

    @Test
    public void startApp() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);

        // The consent dialog: tick and agree, then grant what the app asks for.
        Dialog consent = ShadowDialog.getLatestDialog();
        // With consent already stored no dialog appears, and this step is skipped.
        if (consent != null && consent.isShowing()) {
            shot(consent.getWindow().getDecorView(), "consent-dialog");
            // The box is ticked first, because agreeing without it is refused.
            consent.findViewById(R.id.cb_confirm).performClick();
            consent.findViewById(R.id.tv_yes).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null) {
                TestSupport.grant(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                shadowOf(current).clearNextStartedActivities(); // the system's permission screen
                // Granting first and then delivering all-granted results makes the launcher carry
                // on as it would after a real approval.
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
        }
        // The splash stand-in leads on after the launcher's delay; follow each screen the app opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next;
        // Each new activity is asked for its own next start, so the loop follows the chain and
        // ends at the first screen that starts nothing.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            current = start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The class is taken from the intent's component, so the intent must name an explicit
        // class.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs posted work, so the screen is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        shot(activity.getWindow().getDecorView(), cls.getSimpleName());
        return activity;
    }

    private void shot(View view, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // A dialog's decor view may not have been laid out yet. It is measured up to the display
        // size, 720 × 1280 px for a 360 × 640 dp screen at xhdpi, and laid out at its measured
        // size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int w = app().getResources().getDisplayMetrics().widthPixels;
            int h = app().getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // %02d pads to two digits, so a hundredth shot would start with 100.
        File file = new File("target/screens", String.format("%02d-%s.png", ++count, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
