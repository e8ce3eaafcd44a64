/*
 * Click handler that asks the view model to remind the patient to complete their information,
 * ignoring repeated clicks.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 提醒完善信息
 */
class RemindFillInfoClickListener(
    private val thisClick: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val activity: OrdonnanceActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if (tmpTime - lastTime.element > intervalTime) {
            // The time is recorded before the checks below, so a click skipped for quick mode or a
            // missing registerId still starts the interval.
            lastTime.element = tmpTime
            //快速开方时不响应提醒
            if (activity.isQuick()) {
                return
            }
            // Without a consultation order id no request is made.
            if (activity.registerId.isNullOrEmpty()) {
                return
            }
            activity.diseaseViewClearFocus()
            // RemindFillInfoSuccessCallback and RemindFillInfoFailureCallback are passed to
            // remindFillInfo as its two result callbacks.
            activity.viewModel.remindFillInfo(
                activity.registerId,
                RemindFillInfoSuccessCallback,
                RemindFillInfoFailureCallback
            )
        }
    }
}
