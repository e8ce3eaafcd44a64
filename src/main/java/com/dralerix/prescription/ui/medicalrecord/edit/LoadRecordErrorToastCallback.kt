/*
 * Single shared function object that hands a load error message to the show extension unchanged.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.xbaselib.ext.show

/**
 * Shows the given message string to the user during data loading.
 */
object LoadRecordErrorToastCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        it.show()
    }
}
