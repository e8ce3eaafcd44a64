/*
 * Holds the doctor, hospital and record ids of a socket event, and toString prints all three.
 */
package com.sysavan.patient.bean

data class OrderSocketData(
    val doctor_id: String,
    val hospital_id: String,
    val id: String
) {
    override fun toString(): String {
        return "OrderSocketData(doctor_id='$doctor_id', hospital_id='$hospital_id', id='$id')"
    }
}
