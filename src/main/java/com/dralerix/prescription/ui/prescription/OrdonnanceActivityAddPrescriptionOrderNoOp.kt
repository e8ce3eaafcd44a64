package com.dralerix.prescription.ui.prescription

/**
 * A single shared no-argument callback that does nothing when invoked.
 */
internal object OrdonnanceActivityAddPrescriptionOrderNoOp : () -> Unit {
    override fun invoke() {
    }
}
