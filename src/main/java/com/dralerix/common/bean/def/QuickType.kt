/*
 * Defines Int codes 1 (not a program prescription) and 2 (program prescription), which lint checks
 * through IntDef.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 是否程序处方类型
 */
@IntDef(
    QuickType.QUICK_NOT,
    QuickType.QUICK
)
@Retention(AnnotationRetention.SOURCE)
annotation class QuickType {
    companion object {
        //非程序处方
        const val QUICK_NOT = 1

        //程序处方
        const val QUICK = 2
    }
}
