/*
 * Hands each message it receives to the xbaselib show extension.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.dralerix.xbaselib.ext.show

internal object RemindImageShowCallback: (String) -> Unit {
  override fun invoke(message: String) {
      message.show()
  }
}
