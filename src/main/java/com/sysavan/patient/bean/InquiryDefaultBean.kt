/*
 * Plain holder; both numeric ids default to 0, which matches none of the patient types 1 to 3.
 */
package com.sysavan.patient.bean

/**
 * One default inquiry form slot (home/default): default_id is the patient type (1 adult man,
 * 2 adult woman, 3 child), id and name the inquiry form set for it.
 */
class InquiryDefaultBean {
    var id: Int = 0
    var name: String? = null
    var default_id: Int = 0
}
