/*
 * Small helpers for the call screens.
 */
package com.tencent.liteav.trtccalling.ui.videocall.utils;

import android.content.Context;

public class Utils {

    /** dp to px at the context's screen density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest. For example, 3 dp at density 1.5 gives 4.5 plus 0.5, which
        // becomes 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
