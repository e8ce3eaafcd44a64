/*
 * Defines lint-checked Int codes 1, 2 and 3 for the doctor category. They have source retention,
 * so only the plain constants reach compiled code.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 医生的类型
 */
@IntDef(
    DoctorType.TRADITIONAL_CHINESE, DoctorType.TCM, DoctorType.WESTERN_MEDICINE
)
@Retention(AnnotationRetention.SOURCE)
annotation class DoctorType {
    companion object {
        /**
         * 中医
         */
        const val TRADITIONAL_CHINESE = 1

        /**
         * 中药
         */
        const val TCM = 2

        /**
         * 西药
         */
        const val WESTERN_MEDICINE = 3

    }
}
