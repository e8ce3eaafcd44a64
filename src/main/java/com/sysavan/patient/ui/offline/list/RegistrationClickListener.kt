/*
 * A click handler object, usable wherever a (View) -> Unit is expected; it navigates from the
 * clicked view's context.
 */
package com.sysavan.patient.ui.offline.list

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The offline order list's "当日加号" button: opens the registration screen as 当日加号 (fromType 1, as the workbench's).
 */
class RegistrationClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        ARouter.getInstance().build("/workbench/registered/registrationCreate").withInt("fromType", 1).navigation(v.context)
    }
}
