/*
 * Defines codes 1 to 3 for enterprise, provincial and national standards. sandardTypeDesc returns
 * the short Chinese label for each.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 标准类型定义
 */
@IntDef(
    StandardType.ENTERPRISE,
    StandardType.PROVINCE,
    StandardType.NATIONAL_STANDARD
)
@Retention(AnnotationRetention.SOURCE)
annotation class StandardType {
    companion object {
        /**
         * 企标
         */
        const val ENTERPRISE = 1

        /**
         * 省标
         */
        const val PROVINCE = 2

        /**
         * 国标
         */
        const val NATIONAL_STANDARD = 3

        fun sandardTypeDesc(@StandardType type: Int): String {
            // Stays "" for any code outside 1–3. For example, 0 gives "".
            var result = ""
            when (type) {
                ENTERPRISE -> {
                    result = "企标"
                }

                PROVINCE -> {
                    result = "省标"
                }

                NATIONAL_STANDARD -> {
                    result = "国标"
                }
            }
            return result
        }
    }
}
