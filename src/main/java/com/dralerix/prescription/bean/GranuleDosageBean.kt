/*
 * Holds one doctor's granule dosage ratios, all kept as strings, plus a status.
 */
package com.dralerix.prescription.bean

data class GranuleDosageBean(
    val id: String,
    val doctor_id: String,
    val ordinary_ratio: String,//普通颗粒剂量比例
    val toxic_ratio: String,//有毒颗粒剂量
    val diarrhea_ratio: String,//泻下颗粒
    val status: String
)
