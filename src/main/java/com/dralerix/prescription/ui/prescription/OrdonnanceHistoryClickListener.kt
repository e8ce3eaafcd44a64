/*
 * Click handler that opens the prescription history for the current patient and consultation
 * order, ignoring repeated clicks. The history page is opened for a result, so its answer comes
 * back to the activity under HISTORY_RESULT.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import kotlin.jvm.internal.Ref

/**
 * 历史处方点击事件监听
 */
class OrdonnanceHistoryClickListener(
    private val thisClick: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val activity: OrdonnanceActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The click time is already recorded, so a click refused here also starts a new
            // interval.
            if (activity.registerId.isNullOrEmpty()) {
                "咨询订单ID不能为空".show()
                return
            }
            ARouter
                .getInstance()
                .build("/related/ordonnance/History")
                .withString("patientId", activity.patientId)
                .withString(
                    "doctorId",
                    if (isLibTypeDoctor(activity)) {
                        XUser.doctorId
                    } else {
                        activity.doctorId
                    }
                )
                .withString("orderId", activity.registerId)
                .navigation(activity, activity.HISTORY_RESULT)
        }
    }

}
