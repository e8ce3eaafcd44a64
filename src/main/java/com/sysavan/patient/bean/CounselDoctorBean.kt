/*
 * Plain holder; the waiting count defaults to 0 when the server leaves it out.
 */
package com.sysavan.patient.bean

/**
 * A doctor in the consultation list, with the number of patients waiting for a reply.
 */
class CounselDoctorBean {
    var id: String? = null
    var zname: String? = null
    var doctor_patient_total: Int = 0
}
