/*
 * No-argument action that fetches the previous record through the view model, wiring in its own
 * history callback and a shared error toast.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

class QuoteLastRecordAction(val activity: EditRecordActivity) : () -> Unit {
    override fun invoke() {
        // Requests the last record for this patient and doctor: success appends, failure shows
        // message.
        activity.viewModel.getEmrLastInfo(activity.pId, activity.docId, QuoteLastRecordHistoryCallback(this), LastRecordErrorToastCallback)
    }
}
