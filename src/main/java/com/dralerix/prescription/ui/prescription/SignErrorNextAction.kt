/*
 * Dialog action in the prescription error chain. Codes 107 to 112 advance through
 * toNextErrorDialog with the error list and the current index. Any other code leaves the chain
 * where it is.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean

/**
 * Advances to the next error dialog only for codes 107 through 112.
 */
class SignErrorNextAction(
    private val tt: PrescriptionErrMsgBean,
    private val activity: OrdonnanceActivity,
    private val listError: List<PrescriptionErrMsgBean>,
    private val indexError: Int
) : () -> Unit {
    override fun invoke() {
        when (tt.code) {
            107, 108, 109, 110, 111, 112 ->
                activity.toNextErrorDialog(listError, indexError)
        }

    }

}
