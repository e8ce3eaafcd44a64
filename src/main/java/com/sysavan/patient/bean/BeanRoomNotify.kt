/*
 * Plain holder; the two times default to empty strings, and type stays null until it is set.
 */
package com.sysavan.patient.bean

/**
 * A cloud clinic room reminder kept on the device: the room's time span and its type.
 */
class BeanRoomNotify {
    var begin_time: String = ""
    var end_time: String = ""
    var type: String? = null
}
