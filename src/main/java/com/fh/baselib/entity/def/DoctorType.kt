/*
 * Limits annotated int values to the three doctor category codes 1, 2 and 3, checked only at
 * compile time and not kept after compiling.
 */
package com.fh.baselib.entity.def

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(DoctorType.TCM, DoctorType.WESTERN_MEDICINE, DoctorType.TRADITIONAL_CHINESE)
@Retention(value = AnnotationRetention.SOURCE)
annotation class DoctorType {
    companion object {
        const val TCM = 2//中医
        const val WESTERN_MEDICINE = 3//西医
        const val TRADITIONAL_CHINESE = 1//中西医
    }
}
