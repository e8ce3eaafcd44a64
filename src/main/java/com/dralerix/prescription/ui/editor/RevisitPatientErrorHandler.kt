/*
 * Error callback that shows the received message unchanged.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.xbaselib.ext.show

object RevisitPatientErrorHandler: (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
    }
}
