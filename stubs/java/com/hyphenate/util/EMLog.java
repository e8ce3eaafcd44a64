// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.util;

import android.util.Log;

import com.hyphenate.chat.EMClient;

/** The IM's log: errors always, debug lines only in debug mode (EMClient.setDebugMode). */
public class EMLog {
    public static void d(String tag, String msg) {
        if (EMClient.getInstance().isDebugMode()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
