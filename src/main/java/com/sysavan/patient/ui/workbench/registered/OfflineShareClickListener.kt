/*
 * Asks the view model for a payment share URL for the current order id, then passes it to
 * OfflineShareUtil.shareToWx. Clicks that come too soon after the last accepted one are ignored.
 */
package com.sysavan.patient.ui.workbench.registered

import android.view.View
import com.sysavan.patient.utils.OfflineShareUtil
import kotlin.jvm.internal.Ref

/***
 * Description:点击事件处理器
 **/
class OfflineShareClickListener(thisClick: View,intervalTime: Long,lastTime: Ref.LongRef,activity: RegisteredOrderDetailsActivity): View.OnClickListener {
    private val thisClick = thisClick
    private val intervalTime = intervalTime
    private val lastTime = lastTime
    private val activity = activity
    override fun onClick(it: View?) {
        val tmpTime = System.currentTimeMillis()
        // A click counts only if more than intervalTime ms have passed since the last accepted
        // one, and the shared ref is updated at once.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // Sharing happens only inside this callback, with the activity as context.
            activity.viewModel.payShareUrl(activity.bean.id.toString()){
                OfflineShareUtil.shareToWx(it,activity)
            }
        }
    }
}
