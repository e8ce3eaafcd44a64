/*
 * Typed to Any so it can accept the save-template response whatever its body type.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.utils.ToastUtil

/**
 * Ignores the result and always shows a save-succeeded toast.
 */
object SaveTemplateSuccessCallback : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtil.show("保存成功")
    }

}
