/*
 * Opens the registration edit route through ARouter with fromType 3 and the activity's current
 * bean as a Serializable extra. Clicks that come too soon after the last accepted one are ignored.
 */
package com.sysavan.patient.ui.workbench.registered

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable
import kotlin.jvm.internal.Ref

/***
 * Description:点击事件处理器
 **/
class RegistrationEditClickListener(thisClick: View,intervalTime: Long,lastTime: Ref.LongRef,activity: RegisteredOrderDetailsActivity): View.OnClickListener {
    private val thisClick = thisClick
    private val intervalTime = intervalTime
    private val lastTime = lastTime
    private val activity = activity
    override fun onClick(it: View?) {
        val tmpTime = System.currentTimeMillis()
        // With intervalTime 500, taps at 0 ms and 300 ms open the screen only once.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The bean must implement Serializable, or the cast throws before navigation.
            ARouter.getInstance().build(
                "/workbench/registered/registrationEdit")
                .withInt("fromType", 3)
                .withSerializable("bean",activity.bean as Serializable)
                .navigation(activity)
        }
    }
}
