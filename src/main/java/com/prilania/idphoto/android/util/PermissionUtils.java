/*
 * Checks storage, phone-state and camera runtime permissions for an activity. When one is missing,
 * it starts the system request instead of waiting for it. Each request method returns true only
 * when everything it checks is already granted. A false result means the answer arrives later in
 * the activity's permission callback, where allGranted can test the grant results.
 */
package com.prilania.idphoto.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    private static String[] storagePhonePermissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
    };
    private static String[] storagePermissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static String[] cameraPermissions = new String[]{
            android.Manifest.permission.CAMERA,
    };

    /**
     * 请求访问内存卡以及手机权限
     * @return true 表示有权限不用请求了
     */
    public static boolean requestStorageAndPhonePermissions(Activity activity) {
        // Stays false on any exception and whenever a request is issued. The request uses code 1,
        // the same code as requestStoragePermissions.
        boolean granted = false;
        try {
            final int code_write = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final int code_read = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            // code_read is already known to be granted when the third test runs. Comparing it with
            // the phone-state result therefore passes only if that permission is granted too.
            if (code_write == PackageManager.PERMISSION_GRANTED
                    && code_read == PackageManager.PERMISSION_GRANTED
                    && code_read == ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)) {
                granted = true;
            } else {
                // we do not have the permission.
                ActivityCompat.requestPermissions(activity, storagePhonePermissions, 1);
            }
        } catch (Exception e) {

        }
        return granted;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestCameraPermission(Activity activity) {
        boolean granted = false;
        try {
            final int code_camera = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
            // A missing camera permission triggers a request with code 2, and the method returns
            // false.
            if (code_camera != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
            } else {
                granted = true;
            }
        } catch (Exception e) {

        }
        return granted;
    }


    /**
     * 请求访问内存卡权限
     * @return true 表示有权限不用请求了
     */

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestStoragePermissions(Activity activity) {
        boolean granted = false;
        try {
            final int code_write = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final int code_read = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            // If either storage permission is missing, both are requested with code 1.
            if (code_write != PackageManager.PERMISSION_GRANTED
                    || code_read != PackageManager.PERMISSION_GRANTED) {
                // we do not have the permission.
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);

            } else {
                granted = true;
            }
        } catch (Exception e) {

        }
        return granted;
    }

    public static boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            // Only PERMISSION_DENIED counts as a failure, so an empty array yields true.
            if (result == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }
}
