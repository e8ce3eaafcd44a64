/*
 * A plain mutable holder: the two request fields come through the constructor and default to null,
 * and the answer fields stay null until set.
 */
package com.sysavan.patient.ui.editdrug

/**
 * One drug sent for verification (drug_id, unit_name) and the server's answer for it
 * (status, show_name).
 */
class DrugVerifyBean(var drug_id: String? = null, var unit_name: String? = null) {
    var status: String? = null
    var show_name: String? = null
}
