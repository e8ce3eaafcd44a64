/*
 * Highlights the allergy row while its field has focus and, 300 ms after focus arrives, posts an
 * AllergicScrollRunnable on the scroll view to bring the field into view; losing focus restores
 * the plain condition-description background.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

import com.hx.chat.R

internal class AllergicFocusListener(val activity: EditInquiryActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<LinearLayout>(R.id.lineAllergic)
                    .setBackgroundResource(R.drawable.bg_inquiry_question_yes)

            activity.findViewById<NestedScrollView>(R.id.inquiryScroll)
                    .postDelayed(AllergicScrollRunnable(this), 300L)
        } else {
            activity.findViewById<LinearLayout>(R.id.lineAllergic)
                    .setBackgroundResource(R.drawable.bg_condition_description)
        }
    }
}
