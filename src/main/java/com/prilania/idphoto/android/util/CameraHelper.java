/*
 * Keeps one lazily created instance that sets a Camera's preview display rotation from the
 * camera's mounted orientation and the screen's current rotation. It also defines two Camera.Size
 * comparators that order sizes by width only, either descending or ascending.
 */
package com.prilania.idphoto.android.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.Comparator;

public class CameraHelper {
    private static CameraHelper instance = null;


    private CameraHelper() {
        // 降序
        new WidthDescendingComparator();
        // 升序
        new WidthAscendingComparator();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * 按宽度排序，宽度越大排在越前面，宽度一样视为相等
     */
    public class WidthDescendingComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size s1, Camera.Size s2) {
            // Returns -1 when s1 is wider, so wider sizes sort first. Heights are ignored, so
            // 1920x1080 and 1920x1200 compare as equal.
            return s1.width == s2.width ? 0 : (s1.width < s2.width ? 1
                    : -1);
        }
    }

    /**
     * 按宽度排序，宽度越小排在越前面，宽度一样视为相等
     */
    public class WidthAscendingComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size s1, Camera.Size s2) {
            return (s1.width) == (s2.width) ? 0 : ((s1.width) > (s2.width) ? 1
                    : -1);
        }
    }

    /**
     * 设置照相机的旋转角度
     *
     * @param activity 当前Activity
     * @param cameraId 默认相机或者前置后置
     * @param camera   相机
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        // 获取相机信息
        Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // 当前屏幕的旋转方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        // 更新开始角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        // 是否使用前置
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the preview is mirrored, so the summed angle is negated. For example,
            // orientation 270 with the screen at 90 gives (270 + 90) % 360 = 0, then (360 - 0) %
            // 360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back camera: adding 360 keeps the value non-negative before the modulo. For example,
            // orientation 90 gives 90 with the screen at 0, and 0 with the screen at 90.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
