/*
 * Maps the three ailment category codes, 1 to 3, to a display label and to an input hint. Both
 * lookups are plain when expressions over the same constants. Any code outside 1–3 returns an
 * empty string instead of failing.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 *  疾病类型
 */
@IntDef(
    AilmentTypeDef.DIAGNOSE, AilmentTypeDef.DISEASE, AilmentTypeDef.DIALECTICS
)
@Retention(AnnotationRetention.SOURCE)
annotation class AilmentTypeDef {
    companion object {
        const val DIAGNOSE = 1//诊断

        const val DISEASE = 2//病症

        const val DIALECTICS = 3//证型

        const val DIAGNOSE_TXT = "西医诊断"//诊断

        const val DISEASE_TXT = "中医诊断"//病症

        const val DIALECTICS_TXT = "中医证型"//证型

        //根据类型获取名称
        fun getAilmentTypeValue(@AilmentTypeDef type: Int): String {
            // Starts empty so that an unlisted code returns "". For example, type 4 gives "".
            var value = ""
            when (type) {
                DIAGNOSE -> value = DIAGNOSE_TXT
                DISEASE -> value = DISEASE_TXT
                DIALECTICS -> value = DIALECTICS_TXT
            }
            return value
        }

        //根据类型获取输入提示
        fun getAilmentTypeEdtTips(@AilmentTypeDef type: Int): String {
            // Builds the hint by putting 填写 in front of the same label text, so DISEASE (2) gives
            // 填写中医诊断.
            var value = ""
            when (type) {
                DIAGNOSE -> value = "填写${DIAGNOSE_TXT}"
                DISEASE -> value = "填写${DISEASE_TXT}"
                DIALECTICS -> value = "填写${DIALECTICS_TXT}"
            }
            return value
        }

    }
}
