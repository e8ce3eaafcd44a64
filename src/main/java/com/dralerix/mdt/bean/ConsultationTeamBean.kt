/*
 * Pairs a mutable MdtTeamBean list with five integer totals; the list's contents can change,
 * though its reference cannot.
 */
package com.dralerix.mdt.bean

import com.dralerix.common.bean.MdtTeamBean

data class ConsultationTeamBean(
    val all_total: Int,
    val inquiry_total: Int,
    val list: MutableList<MdtTeamBean>,
    val ok_total: Int,
    val total: Int,
    val wait_total: Int
)
