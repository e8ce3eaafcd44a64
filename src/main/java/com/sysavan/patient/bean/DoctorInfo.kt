/*
 * Plain holder; dise starts as an empty mutable list, so diseases can be added without a null
 * check.
 */
package com.sysavan.patient.bean

/**
 * The doctor profile shown and edited on the profile screen.
 */
class DoctorInfo {
    var zname: String? = null
    var position: String? = null
    var hospital: String? = null
    var department: String? = null
    var introduce: String? = null
    var dise: MutableList<DiseaseBean> = mutableListOf()
    var label: String? = null
}
