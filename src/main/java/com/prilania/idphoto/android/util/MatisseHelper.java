/*
 * Opens an image-only Matisse picker with a fixed theme, numbered selection, a 320x320 and 5 MB
 * size filter, Glide thumbnails and the original-size option turned off. The picked items are
 * delivered to the activity's result callback.
 */
package com.prilania.idphoto.android.util;

import android.app.Activity;

import com.prilania.idphoto.android.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class MatisseHelper {
    public static void openPicker(Activity activity, int maxSelectable, boolean canCapture) {
        SelectionCreator creator = Matisse.from(activity).choose(MimeType.ofImage());
        creator.theme(R.style.Matisse_Dracula);
        creator.countable(true);
        creator.capture(canCapture);
        creator.showSingleMediaType(true);
        creator.captureStrategy(new CaptureStrategy(true, "com.shineyie.passportphoto.fileProvider"));
        // maxSelectable is passed through unchanged; canCapture, given to creator.capture above, is
        // the only other setting taken from the caller.
        creator.maxSelectable(maxSelectable);
        // 最小 320x320，最大 5MB
        creator.addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024));
        creator.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        creator.restrictOrientation(1);
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new GlideEngine());
        creator.originalEnable(false);
        creator.maxOriginalSize(10);
        // The picked items come back to activity.onActivityResult with request code 23, so the
        // caller must check for that code.
        creator.forResult(23);
    }
}
