/*
 * Gson maps the JSON key has_more_pages onto isHas_more_pages through SerializedName. data stays
 * null when the server leaves it out.
 */
package com.sysavan.patient.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of the doctor's prescription list; isHas_more_pages tells whether another page follows.
 */
class Prescriptions {
    val data: MutableList<Prescription>? = null
    @SerializedName("has_more_pages")
    var isHas_more_pages: Boolean = false
}
