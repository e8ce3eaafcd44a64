/*
 * Binds one string option to its row: it sets the text, marks the row selected when it equals
 * patientCaseBean.specialdetial, and attaches a SpecialClickListener through SingleClickUtil that
 * changes that selection.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fh.baselib.utils.SingleClickUtil
import com.hx.chat.R

internal class SpecialItemBinder(val activity: EditInquiryActivity) :
    Function3<View, String, Int, Unit> {
    override fun invoke(view: View, bean: String, position: Int) {
        view.findViewById<TextView>(R.id.tvSpecialName).text = bean

        // While specialdetial is still null, no row matches, so every row shows the unselected
        // background.
        if (TextUtils.equals(activity.patientCaseBean.specialdetial, bean)) {
            view.findViewById<TextView>(R.id.tvSpecialName)
                    .setBackgroundResource(R.drawable.bg_inquiry_yes)
        } else {
            view.findViewById<TextView>(R.id.tvSpecialName)
                    .setBackgroundResource(R.drawable.bg_inquiry_no)
        }

        SingleClickUtil.proxyOnClickListener(
            view.findViewById<TextView>(R.id.tvSpecialName),
            SpecialClickListener(this, bean)
        )
    }
}
