package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.xbaselib.ext.show

/**
 * Shows the given message string to the user on commit callback.
 */
object EditRecordActivityCommitData12 : Function1<String, Unit> {
    override fun invoke(it: String) {
        it.show()
    }
}
