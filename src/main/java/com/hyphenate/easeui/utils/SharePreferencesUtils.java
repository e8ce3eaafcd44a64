/*
 * Wraps SharedPreferences for string values, one private file per name. Writes are applied in the
 * background, and reads return an empty string for a missing key.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

/**
 * Small values kept per screen: a named preferences file holds a value per key (e.g. the draft
 * of each conversation in "ConversationDraft", keyed by the conversation id).
 */
public class SharePreferencesUtils {

    public static void saveString(Context context, String fileName, String key, String value) {
        // apply updates the in-memory copy at once, so a getString right after sees the new value;
        // the disk write follows later.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key) {
        // A missing key gives "" and never null, so callers can test with isEmpty.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }
}
