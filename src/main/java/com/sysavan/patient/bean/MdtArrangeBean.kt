/*
 * Plain holder whose defaults keep every field non-null: empty strings, "0" for date, and empty
 * lists. Each day lists consultation teams, and each team lists its time slots.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * One day of the MDT schedule: its date ("yyyy-MM-dd" in date_str, seconds in date), week label ("今"
 * for today) and each consultation team's time slots that day.
 */
class MdtArrangeBean {
    var date_str: String = ""
    var date: String = "0"
    var week: String = ""
    var list: MutableList<MdtArrange> = mutableListOf()

    /** One consultation team's slots on a day. */
    class MdtArrange {
        var ct_id: String = ""
        var ct_name: String = ""
        var consultation_class_id: String = ""
        var day: String = ""
        // Uses the same slot type that MdtArrangeCommitBean sends back to the server.
        var consultation_times: MutableList<MdtArrangeClassTimesBean> = mutableListOf()
    }
}
