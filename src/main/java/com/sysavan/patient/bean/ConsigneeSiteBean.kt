/*
 * Plain holder that implements Serializable, so it can be put into a Bundle as a whole. Every
 * field except defaultX is nullable, and defaultX defaults to 0, which means not the default
 * address.
 */
package com.sysavan.patient.bean

import com.google.gson.annotations.SerializedName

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
    /** The server's "default" field: 1 = the default address. */
    @SerializedName("default")
    var defaultX: Int = 0
}
