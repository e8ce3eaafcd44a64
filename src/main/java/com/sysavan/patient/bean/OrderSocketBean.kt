/*
 * Carries one socket event with its nested OrderSocketData, and toString lists every field by
 * name.
 */
package com.sysavan.patient.bean

data class OrderSocketBean(
    val area_id: String,
    val data: OrderSocketData,
    val event: String,
    val hospital_id: String,
    val time: String
) {
    override fun toString(): String {
        return "OrderSocketBean(area_id='$area_id', `data`=$data, event='$event', hospital_id='$hospital_id', time='$time')"
    }
}
