/*
 * Static helpers that read the app's package info and process state, build a dial intent and make
 * an Activity window translucent through reflection. The version getters share packageInfo and
 * fall back to an empty name or code 0 when the package can't be read. The other helpers each ask
 * ActivityManager or the Activity class directly.
 */
package com.fh.baselib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.lang.reflect.Method;
import java.util.List;

/**
 * App 信息工具
 */
public class AppUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 拨号界面的 Intent
     */
    public static Intent callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        return intent;
    }

    /**
     * 本应用是否有任务在运行
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks; since Android 5.0 the system returns only the caller's own
        // tasks here.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity != null && context.getPackageName().equals(info.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a foreground process named like the application's main process counts, so the
            // app's other processes are ignored.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把 Activity 窗口转为透明（滑动返回时露出下层界面）
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            // The listener type is not public, so it is found by name among Activity's nested
            // classes; the last match wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, android.app.ActivityOptions.class);
            method.setAccessible(true);
            // Both the listener and the options are passed as null.
            method.invoke(activity, null, null);
        } catch (Throwable t) {
            // Any failure, such as the method being missing or blocked, is caught as Throwable and
            // only logged, leaving the window as it was.
            LogUtil.Companion.e("convertActivityToTranslucent: " + t);
        }
    }
}
