/*
 * Reads density and height from the context's current display metrics on every call, so nothing is
 * cached.
 */
package com.dralerix.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height in pixels as the metrics report it now, so it changes with orientation.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
