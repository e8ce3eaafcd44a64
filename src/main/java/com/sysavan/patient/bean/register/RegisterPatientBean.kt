/*
 * Holds a patient's phone, ID card and sex code; each stays null until set.
 */
package com.sysavan.patient.bean.register

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 */
class RegisterPatientBean {
    var telphone: String? = null
    var idcard: String? = null
    /** "1" man, "2" woman. */
    var sex: String? = null
}
