package com.sysavan.patient.bean

import java.io.Serializable

/**
 * Response body of the drug store type list; each type names the pharmacies (hospitals) that
 * supply it. Members are added as the screens read them.
 */
class ResponseDrugStoreType : Serializable {

    /** One pharmacy of a drug store type; hstatus tells whether it currently supplies. */
    class HospitalsBean : Serializable {
        var id: String? = null
        var name: String? = null
        var nikename: String? = null
        var isHstatus: Boolean = false
    }
}
