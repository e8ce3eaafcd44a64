/*
 * Single shared instance passed as a dialog's left-button callback; invoking it has no effect.
 */
package com.dralerix.prescription.ui.prescription

/**
 * Deliberately empty callback for dialogs that need no action.
 */
object ErrorSignDialogLeftClickNoOp : () -> Unit {
    override fun invoke() {
    }

}
