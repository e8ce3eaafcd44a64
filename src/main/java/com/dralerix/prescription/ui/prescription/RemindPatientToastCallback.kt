/*
 * Typed to Any so it fits any result type; it shows the same toast text as
 * RemindFillInfoSuccessCallback.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.utils.ToastUtil

/**
 * Ignores the result value and always shows the same reminder-sent toast.
 */
object RemindPatientToastCallback  : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtil.show("已提醒患者更新")
    }

}
