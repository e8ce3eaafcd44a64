/*
 * Singleton callback that forwards any error string it receives to the show extension.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.xbaselib.ext.show

object LastRecordErrorToastCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        it.show()
    }
}
