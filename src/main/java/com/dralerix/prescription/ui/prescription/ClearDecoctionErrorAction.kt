/*
 * Dialog action for one prescription error in a chain of errors. For code 104 it walks each error
 * group, finds the prescription through its sn code and resets the decoction fields on matching
 * drugs. Only after that does it hand control to toNextErrorDialog.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean

/**
 * For error code 104, clears the decoction choice on every listed drug, then moves to the next
 * error.
 */
class ClearDecoctionErrorAction(
    private val tt: PrescriptionErrMsgBean,
    private val activity: OrdonnanceActivity,
    private val listError: List<PrescriptionErrMsgBean>,
    private val indexError: Int
) : () -> Unit {
    override fun invoke() {
        if (tt.code == 104) {
            for (tsn in tt.list) {
                for (tdrug in tsn.list) {
                    // Each error group is mapped to its prescription through its sn code.
                    activity.listOrdonnance[activity.getSnCode(tsn.sn)].prescription_items?.drugList?.let {
                        for (it in it) {
                            // Every drug in the prescription whose drug_id equals the error drug's
                            // id is reset, so repeated entries are all cleared. A null
                            // prescription_items or drugList is skipped by the safe-call let.
                            if (it.drug_id == tdrug.id) {
                                // Zero id and empty name together mark the drug as having no
                                // decoction.
                                it.decoction_id = 0
                                it.decoction_name = ""
                            }
                        }
                    }
                }
            }
            // Advances only for code 104; any other code leaves the dialog chain where it is.
            activity.toNextErrorDialog(listError, indexError)
        }
    }

}
