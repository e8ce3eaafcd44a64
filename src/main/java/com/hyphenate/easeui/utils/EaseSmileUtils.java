/*
 * Wraps message text in a Spannable so TextViews can take it as SPANNABLE text. A null text gives
 * an empty Spannable, so callers need not check.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Message text as a Spannable for the rows. The app ships no emoticon set (its input has no
 * emoticon panel), so the text keeps its characters as they are.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
    }
}
