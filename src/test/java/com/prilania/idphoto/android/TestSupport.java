/*
 * Gathers the steps the tests share. Tests start the backend, grant permissions through the shadow
 * application, and build each screen the app starts from the intent recorded on the starting
 * activity. They wait on the main looper with idleUntil while network work runs on other threads,
 * read the newest toast, and write pictures into the cache directory to feed the app.
 */
package com.prilania.idphoto.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests: the backend stand-in, permissions, waiting on the main looper,
 * following the screens that the app starts, reading its toasts, and pictures to feed it.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startBackend() {
        backend.IdPhotoBackend.start();
    }

    public static void grant(String... permissions) {
        // Grants at the application level, so any later permission check in the app sees these as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void idleUntil(BooleanSupplier condition) {
        // Twenty seconds from now; after that the test fails rather than hangs.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Callbacks posted from background threads run only when the main looper is idled, so
            // each round idles before testing the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short pause lets background threads make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in time");
    }

    /** Creates the screen that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen in start order, and a second call for the same screen finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through creation to a resumed, visible state.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // There is no text when no toast has been shown yet.
        if (toast == null) {
            return null;
        }
        // A toast with a custom view holds its text in toast_view_textview, not in the shadow's
        // text.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_view_textview)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Writes a picture of one colour into the app's cache: PNG for a .png name, else JPEG. */
    public static File picture(String name, int width, int height, int color) throws IOException {
        // Wall and subject share one colour, so the picture is uniform.
        return picture(name, width, height, color, color);
    }

    /** A picture of a plain wall with a subject of another colour in its middle half. */
    public static File picture(String name, int width, int height, int wall, int subject) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(wall);
        Paint paint = new Paint();
        paint.setColor(subject);
        // The subject fills the middle half; for 400 × 200 it is the rectangle from (100, 50) to
        // (300, 150).
        new Canvas(bitmap).drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        // A file of the same name in the cache is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The suffix test is case-sensitive, so a name ending in .PNG is written as JPEG.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
