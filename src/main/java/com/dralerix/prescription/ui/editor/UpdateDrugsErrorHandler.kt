/*
 * Handles a failed drug update by passing the message to the show extension and logging it as an
 * error.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.show

object UpdateDrugsErrorHandler : (String) -> Unit {

    override fun invoke(message: String) {
        message.show()
        "药品信息更新失败：$message".loge()
    }
}
