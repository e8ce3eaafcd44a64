/*
 * Holds two num and fee string pairs, each defaulting to empty.
 */
package com.dralerix.visit.bean

data class DoctorStreamBean(
    var rs_num: String = "",
    var rs_fee: String = "",
    var ps_num: String = "",
    var ps_fee: String = ""
)
