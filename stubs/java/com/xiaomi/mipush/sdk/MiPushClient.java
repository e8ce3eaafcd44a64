/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. The push
 * service can't be reached: registerPush() registers nothing and only logs that, and there are no
 * push notifications to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("MiPush unavailable: app " + appId + " not registered");
    }

    public static void clearNotification(Context context) {
    }
}
