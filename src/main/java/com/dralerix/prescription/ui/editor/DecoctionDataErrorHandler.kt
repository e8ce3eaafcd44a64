/*
 * Error callback that ignores its message and shows a fixed failure text.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.xbaselib.ext.show

object DecoctionDataErrorHandler: (String) -> Unit {
    override fun invoke(it: String) = "煎法获取失败！".show()
}
