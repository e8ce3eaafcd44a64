/*
 * Click handler that sends the prescription once the diagnostic check has run, ignoring repeated
 * clicks.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.dralerix.xbaselib.ext.logi
import kotlin.jvm.internal.Ref

/**
 * 发送处方
 */
class DebateDiseaseClickListener(
    private val thisClick: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val activity: OrdonnanceActivity,

) : View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            activity.diseaseViewClearFocus()
            // Both callbacks send the prescription. The first runs when no tag dialog is needed,
            // the second when the user confirms in that dialog. If debateDiseaseFragment is null,
            // nothing is sent.
            activity.debateDiseaseFragment?.deagnosticCheck(
                { // 不需要弹出辨病辨证标签弹框
                    logi("不需要弹出辨病辨证标签弹框")
                    activity.sendPrescription()
                },
                { // 弹框弹出点击了确认发送
                    logi("弹框弹出点击了确认发送")
                    activity.sendPrescription()
                }
            )
        }
    }
}
