/*
 * Stateless singleton for the remind-patient flow that forwards the received text to the show
 * extension.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.show

/**
 * Displays the given message text directly; nothing else is done.
 */
object RemindPatientMessageCallback   : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
    }

}
