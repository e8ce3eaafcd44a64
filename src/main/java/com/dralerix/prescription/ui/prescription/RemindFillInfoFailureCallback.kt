/*
 * Single shared instance, so every request can reuse it; it keeps no state between calls.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.show

/**
 * Failure callback of the remind-fill-info request: shows the server's message.
 */
object RemindFillInfoFailureCallback : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
    }
}
