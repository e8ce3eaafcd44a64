package com.fh.baselib.entity

/**
 * Links a doctor id and name to a hospital id and name.
 */
data class OfflineDoctorBean(
    val id: String,
    val doctor_id: String,
    val doctor_name: String,
    val hospital_id: String,
    val hospital_name: String
)
