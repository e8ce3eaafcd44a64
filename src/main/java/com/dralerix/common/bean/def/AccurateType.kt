/*
 * Declares the string codes "1" (exact match) and "2" (not exact) as StringDef constants, which
 * lint checks at source level only.
 */
package com.dralerix.common.bean.def

import androidx.annotation.StringDef

/**
 * 精准匹配标识。
 */
@StringDef(
    AccurateType.ACCURATE,
    AccurateType.NOT_ACCURATE
)
@Retention(AnnotationRetention.SOURCE)
annotation class AccurateType {
    companion object {
        const val ACCURATE: String = "1"
        const val NOT_ACCURATE: String = "2"
    }
}
