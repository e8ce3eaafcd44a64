/*
 * Wraps a list of rows, one per doctor. The class_is_* switches default to empty, so a missing
 * switch is neither "1" nor "2"; the is_* fields stay null.
 */
package com.sysavan.patient.bean

/**
 * The assistant's doctors with their consultation scheduling switches (app/online_classes/classes_list).
 * is_* tells whether the doctor offers the service; class_is_* whether its scheduling is on ("1") or
 * off ("2").
 */
class ArrangeSwitchBean {
    var data: MutableList<DataBean> = mutableListOf()

    class DataBean {
        var id: String = ""
        var doctor_name: String? = null
        var is_graphic: String? = null
        var is_phone: String? = null
        var class_is_video: String = ""
        var class_is_phone: String = ""
        var class_is_graphic: String = ""
    }
}
