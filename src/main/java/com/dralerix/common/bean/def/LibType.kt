/*
 * Defines Int codes 0, 1 and 2 for the drug library in use (doctor, assistant, graduate student),
 * which lint checks at source level.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 药品库类型
 */
@IntDef(
    LibType.DOCTOR,
    LibType.ASS,
    LibType.STUDENT
)
@Retention(AnnotationRetention.SOURCE)
annotation class LibType {
    companion object {

        //医生
        const val DOCTOR = 0

        //助理
        const val ASS = 1

        //研究生
        const val STUDENT = 2
    }
}
