package com.dralerix.prescription.ui.prescription

/**
 * Deliberately does nothing; used where a delete callback is required.
 */
object OrdonnanceActivityOnDelete1   : () -> Unit {
    override fun invoke() {
    }

}
