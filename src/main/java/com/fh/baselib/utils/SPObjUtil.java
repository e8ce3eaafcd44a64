/*
 * Stores strings, ints and JSON-encoded objects in one private SharedPreferences file.
 */
package com.fh.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 存取；对象以 json 存在类名之下
 */
public class SPObjUtil {

    private static final String SP_NAME = "fh_baselib_sp";
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putObject(Context context, Object object) {
        if (object == null) {
            return;
        }
        // The key is the object's runtime class name, so one value is kept per class. An object of
        // a subclass is stored under the subclass name, and getObject with the base class won't
        // find it. Null is ignored and leaves any old value in place.
        putString(context, object.getClass().getName(), gson.toJson(object));
    }

    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = getString(context, clazz.getName(), null);
        // Nothing stored, or an empty string, gives null.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }
}
