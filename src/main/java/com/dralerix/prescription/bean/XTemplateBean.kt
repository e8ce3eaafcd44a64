/*
 * Holds one prescription template with its drug list and a mutable selection flag.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.XDrugBean

data class XTemplateBean (
    val classic: Int,
    val id: Int,
    val name: String,
    val drug_process_id: String,
    val drug_process_name: String,
    val content: List<XDrugBean>,
    var selected: Boolean = false,
    val date: String
) {
    fun getClassicInfo(): String {
        // Only 0 and 1 get their own labels; any other code, such as 2, gets the generic label.
        return when (classic) {
            0 -> "模板方"
            1 -> "经典方"
            else -> "模板"
        }
    }
}
