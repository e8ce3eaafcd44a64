/*
 * A no-argument callback that does nothing when it is called.
 */
package com.dralerix.prescription.ui.editor

internal object ShowStandardDialogNoOp : () -> Unit {
  override fun invoke() {}
}
