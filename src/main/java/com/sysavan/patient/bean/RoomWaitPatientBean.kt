/*
 * Plain holder whose fields default to empty, zero or an empty list. timeDes turns the room's time
 * span, in seconds, into display text.
 */
package com.sysavan.patient.bean

import com.fh.baselib.utils.DateFormatUtils

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * An air clinic room's waiting list: its doctor, name, open time span (seconds), counts and patients.
 */
class RoomWaitPatientBean {
    var doctor_id: String = ""
    var clinic_name: String = ""
    var begin_time: Long = 0
    var end_time: Long = 0
    var wait_count: Int = 0
    var past_count: Int = 0
    var total_count: Int = 0
    var patient: MutableList<BeanConsultationRoomInfo> = mutableListOf()

    /**
     * Computed on each read: begin_time is formatted by long1000Str and end_time by long1000HM,
     * joined with a full-width tilde; with both at 0 it formats zero.
     */
    val timeDes: String
        get() = DateFormatUtils.long1000Str(begin_time, true) + "～" + DateFormatUtils.long1000HM(end_time)
}
