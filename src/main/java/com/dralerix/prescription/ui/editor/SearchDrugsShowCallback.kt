/*
 * Passes each received message string to the library show extension.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.xbaselib.ext.show

internal object SearchDrugsShowCallback : (String) -> Unit {
  override fun invoke(message: String) {
    message.show()
  }
}
