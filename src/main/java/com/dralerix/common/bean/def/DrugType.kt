/*
 * Defines drug category codes "1" to "6". The first four share values with DrugStateTypeDef, but
 * "5" means health products here and water pill there, so codes from the two sets cannot be mixed.
 */
package com.dralerix.common.bean.def

import androidx.annotation.StringDef

@StringDef(
    DrugType.PIECES,
    DrugType.PARTICLES,
    DrugType.CHINESE_MEDICINE,
    DrugType.WESTERN_MEDICINE,
    DrugType.HEALTH_PRODUCTS,
    DrugType.EMPIRIAL_PRESCRIPTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class DrugType {
    companion object {
        //饮片
        const val PIECES = "1"

        //颗粒
        const val PARTICLES = "2"

        //中成药
        const val CHINESE_MEDICINE = "3"

        //西药
        const val WESTERN_MEDICINE = "4"

        //保健品
        const val HEALTH_PRODUCTS = "5"

        //经验方
        const val EMPIRIAL_PRESCRIPTION = "6"
    }
}
