/*
 * Pairs a list of prescriptions with a separate total count that defaults to zero.
 */
package com.dralerix.mdt.bean

data class MdtPrescriptionBean(
    var total: Int = 0,
    var list: List<PrescriptionBean>
)
