package com.dralerix.mdt.bean

/**
 * 处方
 */
data class TreatmentPlansBean(
    val all_amount: String = "",
    val list: List<TreatmentPlan>
)
