/*
 * Nests instances of itself: a floor holds two lists of RegistrationFloorBean, both empty by
 * default, and each room reuses place_id and place_name.
 */
package com.sysavan.patient.bean

/**
 * A registration place (floor) of the offline clinic.
 */
class RegistrationFloorBean(
    var place_id: String = "",
    var place_name: String = ""
) {
    /** 1 when the server marks this place as the doctor's chosen one. */
    var checked: Int = 0
    /** Consulting rooms and case-record rooms on this floor. */
    var consult_room: ArrayList<RegistrationFloorBean> = arrayListOf()
    /**
     * The case-record rooms; empty by default, like consult_room.
     */
    var record_room: ArrayList<RegistrationFloorBean> = arrayListOf()
}
