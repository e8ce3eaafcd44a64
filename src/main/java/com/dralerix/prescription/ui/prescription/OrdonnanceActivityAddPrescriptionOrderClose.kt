/*
 * Wraps an OrdonnanceActivity as a no-argument callback that calls its assPageClose.
 */
package com.dralerix.prescription.ui.prescription

internal class OrdonnanceActivityAddPrescriptionOrderClose(
    private val activity: OrdonnanceActivity,
) : () -> Unit {
    override fun invoke() {
        activity.assPageClose()
    }
}
