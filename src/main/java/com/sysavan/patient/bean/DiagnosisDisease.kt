/*
 * Immutable disease record; every field but enableInput defaults to an empty string.
 */
package com.sysavan.patient.bean

data class DiagnosisDisease(
    val code: String = "",
    val enableInput: Boolean,
    val id: String = "",
    val name: String = "",
    val remark: String = "",
    val status: String = "",
    val type: String = ""
)
