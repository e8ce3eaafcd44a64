/*
 * Plain holder whose defaults (empty strings, "0" for date, empty lists) keep every field non-null
 * when the server leaves it out. Each day holds a list of doctors, and each doctor holds a list of
 * time slots.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * One day of the schedule: its date ("yyyy-MM-dd" in date_str, seconds in date), week label ("今" for
 * today) and each doctor's shifts that day.
 */
class ArrangeBean {
    var date_str: String = ""
    var date: String = "0"
    var week: String = ""
    var list: MutableList<DoctorArrange> = mutableListOf()

    /** One doctor's shifts on a day. */
    class DoctorArrange {
        var doctor_id: String = ""
        var doctor_name: String = ""
        var classes_id: String = ""
        var day: String = ""
        var class_times: MutableList<ArrangeClassTimesBean> = mutableListOf()
    }
}
