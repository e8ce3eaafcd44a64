/*
 * Plain holder; every field, including the two times in seconds and the patient list, is nullable
 * and stays null until set.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * An air clinic room: name, open time span (seconds), its doctor and the patients queued in it.
 */
class RoomCommitBean {
    var id: String? = null
    var clinic_name: String? = null
    var begin_time: Long? = null
    var end_time: Long? = null
    var doctor_id: String? = null
    var doctor_name: String? = null
    var list: ArrayList<BeanSelectedPatient>? = null
}
