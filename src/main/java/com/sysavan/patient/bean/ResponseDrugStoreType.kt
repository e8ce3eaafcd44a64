/*
 * Implements Serializable, as does the nested pharmacy type, so a whole type together with its
 * pharmacies can be passed between screens.
 */
package com.sysavan.patient.bean

import java.io.Serializable

/**
 * Response body of the drug store type list; each type names the pharmacies (hospitals) that
 * supply it. Members are added as the screens read them.
 */
class ResponseDrugStoreType : Serializable {
    var typeid: Int = 0
    var type: Int = 0
    var typename: String? = null
    var hospitals: List<HospitalsBean>? = null

    /** One pharmacy of a drug store type; hstatus tells whether it currently supplies. */
    class HospitalsBean : Serializable {
        var id: String? = null
        var name: String? = null
        var nikename: String? = null
        /**
         * Defaults to false, so a pharmacy missing this field reads as not currently supplying.
         */
        var isHstatus: Boolean = false

        /** "1" when the pharmacy sells small packages. */
        var is_pack: String = "0"

        /** Names of the prescribed drugs this pharmacy lacks. */
        var less: List<String>? = null

        /**
         * Computed from is_pack on each read: only exactly "1" gives true, while "0", an empty
         * string or any other value gives false.
         */
        val isPack get() = is_pack == "1"
    }
}
