/*
 * Shows a today's-earnings notice whose only control, the tv_know button, closes it; the click is
 * registered through SingleClickUtil.
 */
package com.sysavan.patient.ui.prescribe.dialog

import android.view.View
import android.widget.TextView

import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.SingleClickUtil

/**
 * description : 今日收入
 */
class TodayEarningsDialog : BaseDialogFragment() {
    override fun layout() = R.layout.dialog_today_earnings

    override fun initViews() {
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_know), object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(view: View) {
                // The qualified dismiss targets the dialog rather than the anonymous listener
                // object.
                this@TodayEarningsDialog.dismiss()
            }

        })
    }
}
