package com.dralerix.prescription.utils

import android.content.Context

/**
 * 尺寸换算
 */
object DisplayUtils {

    /** dp 转 px，四舍五入 */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
