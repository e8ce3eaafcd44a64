/*
 * Success handler for QuoteLastRecordAction: it takes the previous record's history text, puts it
 * after whatever reNowMedical already holds, then shows a confirmation toast.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.xbaselib.ext.show

class QuoteLastRecordHistoryCallback(val listener: QuoteLastRecordAction) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // Appends the last record's history to existing text instead of replacing it.
        listener.activity.binding.reNowMedical.editText.setText(
            "${listener.activity.binding.reNowMedical.editText.text}$it" )
        "已引用上次病历的现病史".show()
    }
}
