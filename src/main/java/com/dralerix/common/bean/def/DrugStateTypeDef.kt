/*
 * Defines dosage-form codes "1" to "11" as lint-checked strings, plus a deprecated lookup that
 * turns a code into its Chinese name. The health-product and empirical-prescription codes here
 * differ from those in DrugType. A value must therefore be read against the annotation it was
 * declared with.
 */
package com.dralerix.common.bean.def

import androidx.annotation.StringDef

@StringDef(
    DrugStateTypeDef.PIECES,
    DrugStateTypeDef.PARTICLES,
    DrugStateTypeDef.CHINESE_MEDICINE,
    DrugStateTypeDef.WESTERN_MEDICINE,
    DrugStateTypeDef.WATER_PILL,
    DrugStateTypeDef.OINTMENT,
    DrugStateTypeDef.POWDER,
    DrugStateTypeDef.HONEY_PILL,
    DrugStateTypeDef.HEALTH_PRODUCTS,
    DrugStateTypeDef.SMALL_HONEY_PILL,
    DrugStateTypeDef.EMPIRIAL_PRESCRIPTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class DrugStateTypeDef {
    /**
     * HEALTH_PRODUCTS is "10" and SMALL_HONEY_PILL is "9", even though HEALTH_PRODUCTS is listed
     * first in the StringDef. The order in that list does not affect the values.
     */
    companion object {
        //饮片
        const val PIECES: String = "1"

        //颗粒
        const val PARTICLES: String = "2"

        //中成药
        const val CHINESE_MEDICINE: String = "3"

        //西药
        const val WESTERN_MEDICINE: String = "4"

        //水丸
        const val WATER_PILL: String = "5"

        //膏方
        const val OINTMENT: String = "6"

        //散剂
        const val POWDER: String = "7"

        //蜜丸
        const val HONEY_PILL: String = "8"

        //小蜜丸
        const val SMALL_HONEY_PILL = "9"

        //保健品
        const val HEALTH_PRODUCTS = "10"

        //经验方
        const val EMPIRIAL_PRESCRIPTION = "11"

        /**
         * @param type 根据包装类型获取名称
         * 已废弃
         */
        @Deprecated("弃用啦")
        fun getDrugStateTypeName(@DrugStateTypeDef type: String?): String {
            // Null, and any code outside "1"–"11", falls through to 饮片, the same name PIECES gets.
            // A caller therefore cannot tell an unknown code from "1". POWDER returns 粉剂.
            when (type) {
                PIECES -> return "饮片"
                PARTICLES -> return "颗粒"
                CHINESE_MEDICINE -> return "中成药"
                WESTERN_MEDICINE -> return "西药"
                WATER_PILL -> return "水丸"
                OINTMENT -> return "膏方"
                POWDER -> return "粉剂"
                HONEY_PILL -> return "蜜丸"
                SMALL_HONEY_PILL -> return "小蜜丸"
                EMPIRIAL_PRESCRIPTION -> return "经验方"
                HEALTH_PRODUCTS -> return "保健品"
                else -> return "饮片"
            }
        }
    }
}
