/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer), which no registry serves: tells which maker
 * built the device, from Build.MANUFACTURER.
 */
package com.dueeeke.videoplayer.util;

import android.os.Build;

public final class CutoutUtil {
    private CutoutUtil() {
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
