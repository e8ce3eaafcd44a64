/*
 * Shows each received message string through the library toast extension.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.xbaselib.ext.toast

internal object SaveDrugsToastCallback : (String) -> Unit {
  override fun invoke(message: String) {
    message.toast()
  }
}
