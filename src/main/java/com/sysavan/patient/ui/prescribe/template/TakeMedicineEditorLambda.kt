/*
 * Returns whatever PrescriptionEditor.init() yields each time it is invoked.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor

internal object TakeMedicineEditorLambda : () -> PrescriptionEditor {
    override fun invoke(): PrescriptionEditor = PrescriptionEditor.init()
}
