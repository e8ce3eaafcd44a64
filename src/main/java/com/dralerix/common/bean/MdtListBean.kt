/*
 * Holds one entry of a list as a mutable data class, so equals, hashCode, toString and copy
 * compare or copy every field declared here.
 */
package com.dralerix.common.bean

/**
 * Every property except lastmsg defaults to an empty string, so a constructor call must pass only
 * lastmsg. Because lastmsg is typed Any, it accepts any non-null object.
 */
data class MdtListBean(
    var id: String = "",
    var type: String = "",
    var charge_status: String = "",
    var consultation_id: String = "",
    var consultation_type: String = "",
    var consultation_status: String = "",
    var consultation_class_id: String = "",
    var consultation_class_time_id: String = "",
    var cons_host_id: String = "",
    var cons_edit_status: String = "",
    var nickname: String = "",
    var birthday: String = "",
    var sex: String = "",
    var hxgroupid: String = "",
    var pid: String = "",
    var uid: String = "",
    var avatar: String = "",
    var lastmsg: Any,
    var day: String = "",
    var start_time: String = "",
    var end_time: String = "",
    var consultation_patient_total: String = "",
    var cr_report_url: String = "",
    var docid: String = ""
)
