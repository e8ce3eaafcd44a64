/*
 * Sets the number on the app's launcher icon by calling the Huawei launcher's badge provider with
 * the package, the launcher Activity class and the count.
 */
package com.fh.baselib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 桌面图标角标（华为桌面）
 */
public class BadgerUtil {

    public static void addBadger(Context context, int count) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ComponentName component = launch == null ? null : launch.getComponent();
            // No launcher Activity means there is nothing to badge, so it returns quietly.
            if (component == null) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", component.getClassName());
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // On launchers without this provider the call throws and is only logged.
            LogUtil.Companion.e("设置角标失败:" + e);
        }
    }
}
