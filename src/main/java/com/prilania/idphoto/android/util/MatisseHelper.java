package com.prilania.idphoto.android.util;

import android.app.Activity;

import com.prilania.idphoto.android.R;

public class MatisseHelper {
    public static void openPicker(Activity activity, int maxSelectable, boolean canCapture) {
        com.zhihu.matisse.c_2 creator = com.zhihu.matisse.a.a(activity).a(com.zhihu.matisse.b.b());
        creator.f(R.style.Matisse_Dracula);
        creator.b(true);
        creator.a(canCapture);
        creator.d(true);
        creator.a(new com.zhihu.matisse.internal.entity.a(true, "com.shineyie.passportphoto.fileProvider"));
        // maxSelectable is passed through unchanged; canCapture, given to creator.a above, is the
        // only other setting taken from the caller.
        creator.d(maxSelectable);
        // 最小 320x320，最大 5MB
        creator.a(new ImageSizeFilter(320, 320, 5 * 1024 * 1024));
        creator.b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        creator.e(1);
        creator.a(0.85f);
        creator.a(new com.zhihu.matisse.d.b.a());
        creator.c(false);
        creator.c(10);
        creator.a(23);
    }
}
