/*
 * Defines Int codes 1 (shared) and 2 (not shared) for the prescription sharing state, which lint
 * checks through IntDef.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 共享处方状态。
 */
@IntDef(
    ShareHxDef.SHARE_HX,
    ShareHxDef.NOT_SHARE_HX
)
@Retention(AnnotationRetention.SOURCE)
annotation class ShareHxDef {
    companion object {
        const val SHARE_HX = 1
        const val NOT_SHARE_HX = 2
    }
}
