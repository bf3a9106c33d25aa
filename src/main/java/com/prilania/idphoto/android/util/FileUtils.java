/*
 * Saves bitmaps as PNG files and copies single files byte for byte. Two directory paths are built
 * under the external storage root.
 */
package com.prilania.idphoto.android.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * Built once at class load from the external storage root. Unlike infoDir it is not final, so
     * it can be reassigned while the app runs.
     */
    public static String passportDir = Environment.getExternalStorageDirectory() + "/passport/";

    public static final String infoDir = Environment.getExternalStorageDirectory() + File.separator + "oaksj3212" + File.separator + "info" + File.separator;

    /**
     * 以 PNG 格式保存图片
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) throws IOException {
        FileOutputStream fos = new FileOutputStream(filePath);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
    }
    /** 复制单个文件 */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            // A source that is missing, is not a regular file or cannot be read is rejected with a
            // log line and false, before any destination file is opened.
            File oldfile = new File(oldPath);
            if (!oldfile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldfile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldfile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            // Both streams are closed however the copy ends.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                // Copies in 1024-byte chunks until read returns -1. An existing file at newPath is
                // truncated first, and any exception along the way ends in false.
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
