/*
 * Highlights the medical history row while its field has focus and schedules a
 * MedicalHistoryScrollRunnable 300 ms later on the scroll view; losing focus puts back the plain
 * condition-description background.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

import com.hx.chat.R

internal class MedicalHistoryFocusListener(val activity: EditInquiryActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<LinearLayout>(R.id.lineMedicalHistory)
                    .setBackgroundResource(R.drawable.bg_inquiry_question_yes)

            // Posting on the view runs the scroll on the main thread once the delay has passed.
            activity.findViewById<NestedScrollView>(R.id.inquiryScroll)
                    .postDelayed(MedicalHistoryScrollRunnable(this), 300L)
        } else {
            activity.findViewById<LinearLayout>(R.id.lineMedicalHistory)
                    .setBackgroundResource(R.drawable.bg_condition_description)
        }
    }
}
