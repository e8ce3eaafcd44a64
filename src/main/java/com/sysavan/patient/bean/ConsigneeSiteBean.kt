package com.sysavan.patient.bean

/**
 * A delivery address of the doctor.
 */
class ConsigneeSiteBean : java.io.Serializable {
    var zname: String? = null
    var mobile: String? = null
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var address: String? = null
    var id: String? = null
    var defaultX: Int = 0
}
