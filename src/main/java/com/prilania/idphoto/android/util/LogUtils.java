/*
 * Static helper through which the app's error logging goes straight to android.util.Log.e.
 */
package com.prilania.idphoto.android.util;

import android.util.Log;

public class LogUtils {

    /**
     * Logs msg at error level under tag.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
