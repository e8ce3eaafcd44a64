/*
 * Carries four string totals, a consultation status string and a required OrderBean list.
 */
package com.dralerix.common.bean

data class MdtListTopBean(
    var total: String = "",
    var dtotal: String = "",
    var wtotal: String = "",
    var ytotal: String = "",
    var consultation_status: String = "",
    var list: List<OrderBean>
)
