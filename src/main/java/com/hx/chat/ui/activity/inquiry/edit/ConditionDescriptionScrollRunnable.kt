/*
 * Scrolls inquiryScroll to the inquiry info layout's top offset within its parent, with scrollTo;
 * the other scroll runnables pass a relative distance instead.
 */
package com.hx.chat.ui.activity.inquiry.edit

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.hx.chat.R

internal class ConditionDescriptionScrollRunnable(val listener: ConditionDescriptionFocusListener) :
    Runnable {
    override fun run() {
        listener.activity.findViewById<NestedScrollView>(R.id.inquiryScroll)
                .scrollTo(0, listener.activity.findViewById<ConstraintLayout>(R.id.lauoutInquiryInfo).top)
    }
}
