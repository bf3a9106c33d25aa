/*
 * Pairs an EXIF reader with a rotation. readPictureDegree gives the clockwise angle a saved photo
 * needs, for example 90 for ORIENTATION_ROTATE_90, and rotateBitmap applies that angle to a
 * decoded bitmap.
 */
package com.prilania.idphoto.android.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * 图片旋转工具
 */
public class ImageUtils {

    /**
     * 读取图片的旋转角度
     *
     * @param path 图片路径
     * @return 0, 90, 180 or 270 from the EXIF orientation; 0 when there is none or the file cannot
     * be read
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations fall to the default and give 0, so only pure
            // rotations are corrected.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 将图片顺时针旋转 degree 度，返回新图片
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Example: a 400 by 300 bitmap turned 90 degrees comes back as 300 by 400. createBitmap
        // sizes and shifts the result to the rotated bounds, so no pixels are cut off.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
