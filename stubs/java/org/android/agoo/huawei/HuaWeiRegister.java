/*
 * Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei), which no registry serves:
 * the Huawei channel can't be reached, so nothing is registered.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    /**
     * Umeng's own version registers the device with Huawei's push service here so messages can
     * arrive through that channel; this stub's empty body leaves the channel unregistered.
     */
    public static void register(Application application) {
    }
}
