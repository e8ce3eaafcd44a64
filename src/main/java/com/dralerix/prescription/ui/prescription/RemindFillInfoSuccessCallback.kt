/*
 * Accepts any result type because the response body is ignored; only the fixed toast is shown.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.utils.ToastUtil

/**
 * Success callback of the remind-fill-info request: tells the doctor the patient was reminded.
 */
object RemindFillInfoSuccessCallback : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtil.show("已提醒患者更新")
    }
}
