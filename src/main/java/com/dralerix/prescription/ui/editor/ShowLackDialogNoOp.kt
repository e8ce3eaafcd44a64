/*
 * A no-argument callback whose invocation changes nothing at all.
 */
package com.dralerix.prescription.ui.editor

internal object ShowLackDialogNoOp : () -> Unit {
  override fun invoke() {}
}
