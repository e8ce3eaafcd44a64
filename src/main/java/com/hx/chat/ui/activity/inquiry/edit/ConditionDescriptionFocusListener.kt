/*
 * Follows the same pattern as the allergy listener, but for the condition description row: gaining
 * focus sets the highlighted background and, after 300 ms, runs a
 * ConditionDescriptionScrollRunnable; losing focus restores the plain background.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

import com.hx.chat.R

internal class ConditionDescriptionFocusListener(val activity: EditInquiryActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<LinearLayout>(R.id.lineConditionDescription)
                    .setBackgroundResource(R.drawable.bg_inquiry_question_yes)

            // The runnable keeps this listener so it can reach the activity's views when it runs.
            activity.findViewById<NestedScrollView>(R.id.inquiryScroll)
                    .postDelayed(ConditionDescriptionScrollRunnable(this), 300L)
        } else {
            activity.findViewById<LinearLayout>(R.id.lineConditionDescription)
                    .setBackgroundResource(R.drawable.bg_condition_description)
        }
    }
}
