/*
 * One patient record with identity, age, guardian and relation fields; the plain String fields
 * start empty, while the phone, ID card, sex and guardian fields start null, so only those need
 * null checks when building the suggestion line.
 */
package com.sysavan.patient.bean.register

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * One patient found by name when registering: the suggestion list shows [userInfo], phone and ID card.
 */
class RegisterPatientsBean {
    var id: String = ""
    var realname: String = ""
    var telphone: String? = null
    var idcard: String? = null
    var sex: String? = null
    var age: String = ""
    var id_type: String = ""
    var id_type_text: String = ""
    var relation: String = ""
    var guardian_name: String? = null
    var guardian_phone: String? = null

    /** The suggestion line of the patient: the name. */
    val userInfo: String
        get() = realname
}
