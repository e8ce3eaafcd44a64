/*
 * Delegates to ScreenUtils.dip2px, so it rounds to the nearest pixel the same way.
 */
package com.dralerix.common.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}
