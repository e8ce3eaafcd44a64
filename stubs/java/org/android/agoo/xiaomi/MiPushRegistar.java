/*
 * Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi), which no registry serves:
 * the Xiaomi channel can't be reached, so nothing is registered.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /**
     * Umeng's own version registers with Xiaomi push using the given app id and key; this stub
     * ignores both arguments and registers nothing.
     */
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}
