/*
 * Callback that calls caAuthentication on the edit activity, passing one lambda that commits its
 * data and another that calls show on its argument.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.prescription.utils.caAuthentication
import com.dralerix.xbaselib.ext.show

internal class CaAuthenticationAction(private val activity: EditRecordActivity) : () -> Unit {
    override fun invoke() {
        activity.caAuthentication(
            activity,
            { activity.commitData() },
            { it.show() },
        )
    }
}
