/*
 * Order reference: serial number, id and fast-prescribe flag, each defaulting to empty.
 */
package com.dralerix.prescription.bean

data class OrderSn(
    val order_sn: String = "",
    val id: String = "",
    val is_fast_prescribe: String = ""
)
