package com.sysavan.patient.ui.offline.list

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The offline order list's "挂号" button: opens the registration screen to book a patient.
 */
class RegistrationClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        ARouter.getInstance().build("/workbench/registered/registrationCreate").navigation(v.context)
    }
}
