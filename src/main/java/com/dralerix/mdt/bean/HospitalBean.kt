/*
 * Plain data holder for a hospital campus, with a mutable id and a read-only name.
 */
package com.dralerix.mdt.bean

data class HospitalBean(

    var id: String = "",
    //患者所在院区
    val name: String = ""
)
