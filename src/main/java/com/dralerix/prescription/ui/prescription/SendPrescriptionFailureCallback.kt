/*
 * Stateless singleton for the send-prescription request that forwards its message text to the show
 * extension.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.show

/**
 * Shows the given message text as-is.
 */
object SendPrescriptionFailureCallback : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
    }

}
