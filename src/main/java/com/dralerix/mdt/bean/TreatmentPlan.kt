/*
 * Holds one treatment plan record as plain strings, each defaulting to empty, so an instance can
 * be built from any subset of fields.
 */
package com.dralerix.mdt.bean

/**
 * Equality and copy cover all eighteen fields, and amounts and age stay text.
 */
data class TreatmentPlan(
    val advice: String = "",
    val charge_amount: String = "",
    val charge_amount_all: String = "",
    val chief_complaint: String = "",
    val confirm: String = "",
    val consultation: String = "",
    val content: String = "",
    val diagnosis: String = "",
    val dialectical: String = "",
    val dialectical_case: String = "",
    val id: String = "",
    val patient_age: String = "",
    val patient_name: String = "",
    val patient_sex: String = "",
    val sign: String = "",
    val use_limit: String = "",
    val yaofang_type: String = "",
    val yaoid: String = ""
)
