/*
 * Stand-in for Qiniu's log helper (com.qiniu.android.utils.LogUtil), an 8.x class of the Qiniu SDK
 * (not served): writes to the Android log.
 */
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "Qiniu";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
