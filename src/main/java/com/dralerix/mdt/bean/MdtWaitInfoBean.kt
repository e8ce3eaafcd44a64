/*
 * Holds a waiting summary as three text fields that default to empty, plus a WaitInfo list with no
 * default.
 */
package com.dralerix.mdt.bean

data class MdtWaitInfoBean(
    var all_amount: String ="",
    var confirm_time: String="",
    var patient_info: String="",
    var list:List<WaitInfo>
)
