/*
 * Stand-in for the Aliyun tbrest SDK's log helper (com.alibaba.sdk.android.tbrest.utils.LogUtil),
 * which no registry serves: writes to the Android log.
 */
package com.alibaba.sdk.android.tbrest.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "tbrest";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
