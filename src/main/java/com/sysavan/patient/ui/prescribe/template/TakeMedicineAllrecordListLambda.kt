/*
 * Returns a new, empty, mutable ArrayList on each call.
 */
package com.sysavan.patient.ui.prescribe.template

internal object TakeMedicineAllrecordListLambda : () -> List<String> {
    override fun invoke(): List<String> = ArrayList()
}
