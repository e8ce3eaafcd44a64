/*
 * Immutable holder of order and patient fields; all are required Strings except the nullable
 * patient_id.
 */
package com.sysavan.patient.bean

data class EditOrderRequest(
    val order_id :String,
    val classes_day :String,
    val offline_classes_times_id :String,
    val room_type :String,
    val patient_name :String,
    val patient_idcard :String,
    val patient_mobile :String,
    val patient_age :String,
    val patient_sex :String,
    val patient_id :String?,
)
