/*
 * Text callback for the ordonnance screen that toggles tvHistoryCheck for each string it receives:
 * 61 characters shows the control, exactly 60 hides it.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.xbaselib.ext.show

/**
 * Shows the history-check control only when the text is longer than 60 characters.
 */
class HistoryCheckShowAction(private val thisBinding: ActivityOrdonnanceBinding) : (String) -> Unit {
    override fun invoke(it: String) {
        thisBinding.tvHistoryCheck.show(it.length > 60)
    }

}
