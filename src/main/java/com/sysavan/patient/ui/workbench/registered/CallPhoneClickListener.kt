/*
 * Shows a call-phone dialog for the order's phone value. Clicks that come too soon after the last
 * accepted one are ignored.
 */
package com.sysavan.patient.ui.workbench.registered

import android.view.View
import com.sysavan.patient.ui.dialog.CallPhoneDialog
import kotlin.jvm.internal.Ref

/***
 * Description:点击事件处理器
 **/
class CallPhoneClickListener(thisClick: View,intervalTime: Long,lastTime: Ref.LongRef,activity: RegisteredOrderDetailsActivity): View.OnClickListener {
    private val thisClick = thisClick
    private val intervalTime = intervalTime
    private val lastTime = lastTime
    private val activity = activity
    override fun onClick(it: View?) {
        val tmpTime = System.currentTimeMillis()
        // lastTime is a shared Ref.LongRef, so listeners given the same ref share one window; with
        // intervalTime 1000, a tap 800 ms after the last accepted one is dropped.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The time is stored before the dialog opens, and the dialog is shown under the
            // "callPhone" tag.
            CallPhoneDialog.instance(activity.binding.phone.orderValue).show(activity.supportFragmentManager,"callPhone")
        }
    }
}
