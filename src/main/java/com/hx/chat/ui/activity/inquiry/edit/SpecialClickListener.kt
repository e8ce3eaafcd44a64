/*
 * A click stores the tapped string as patientCaseBean.specialdetial and calls notifyDataSetChanged
 * on specialAdapter so the selection redraws.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.view.View

import com.fh.baselib.utils.SingleClickUtil

internal class SpecialClickListener(val binder: SpecialItemBinder, private val bean: String) :
    SingleClickUtil.SingleClickListener {
    override fun onClick(view: View) {
        binder.activity.patientCaseBean.specialdetial = bean
        binder.activity.specialAdapter.notifyDataSetChanged()
    }
}
