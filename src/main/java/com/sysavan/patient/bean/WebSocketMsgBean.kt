/*
 * event starts empty and data starts as a Data with an empty pid and a check_status of 0, so reads
 * before filling need no null check.
 */
package com.sysavan.patient.bean

/**
 * A message pushed over the room WebSocket: event names what happened ("sky_status_changes" when a
 * patient's check status changes), data the patient it concerns.
 */
class WebSocketMsgBean {
    var event: String = ""
    var data: Data = Data()

    class Data {
        var pid: String = ""
        var check_status: Int = 0
    }
}
