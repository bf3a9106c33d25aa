package com.prilania.idphoto.android.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕密度
     *
     * @param context 上下文
     * @return 密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率从 dp(虚拟像素) 转成为 px(像素)
     */
    public static int dpToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative input. Example: 10 dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5);
    }

}
