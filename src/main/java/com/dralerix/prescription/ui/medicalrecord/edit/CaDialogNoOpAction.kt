/*
 * Zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

internal object CaDialogNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
