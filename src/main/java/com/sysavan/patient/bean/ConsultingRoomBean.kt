/*
 * Immutable room record in which every field is non-null, including deleted_at; home_hospital_id
 * and ass_id are Int, while the other ids are String.
 */
package com.sysavan.patient.bean

data class ConsultingRoomBean(
    val name: String,
    val home_hospital_id: Int,
    val id: String,
    val ass_id: Int,
    val room_id: String,
    val room_name: String,
    val doctor_id: String,
    val created_at: String,
    val updated_at: String,
    val deleted_at: String
)
