/*
 * save makes sure the folder exists and then calls write, which encodes one JPEG and closes the
 * stream in every case. Callers learn the outcome from the boolean.
 */
package com.prilania.idphoto.android.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files as JPEG. Failures are logged and reported through the return value, not
 * thrown.
 */
public class BitmapFileWriter {

    /**
     * Writes the bitmap to file as JPEG at quality 100; an existing file is replaced.
     *
     * @return true if the whole image was written
     */
    public static boolean write(Bitmap bitmap, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // compress returns false when encoding fails, and that value becomes the result.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like write, but first creates the file's missing parent folders.
     */
    public static boolean save(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is ignored. If the folder still does not exist,
            // FileOutputStream throws and write returns false.
            parent.mkdirs();
        }
        return write(bitmap, file);
    }
}
