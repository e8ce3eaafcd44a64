/*
 * Returns a new ConsultationFeeSetDialog on each call, so no dialog state carries over between
 * calls.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.ui.prescribe.dialog.ConsultationFeeSetDialog

internal object TakeMedicineConsultationFeeSetDialogLambda : () -> ConsultationFeeSetDialog {
    override fun invoke(): ConsultationFeeSetDialog = ConsultationFeeSetDialog()
}
