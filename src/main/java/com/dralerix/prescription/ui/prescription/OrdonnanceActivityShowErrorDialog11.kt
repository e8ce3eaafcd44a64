package com.dralerix.prescription.ui.prescription

/**
 * Deliberately empty callback for dialogs that need no action.
 */
object OrdonnanceActivityShowErrorDialog11 : () -> Unit {
    override fun invoke() {
    }

}
