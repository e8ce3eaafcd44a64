/*
 * Dialog action that moves on to the next error dialog only for error codes 107 to 110. Any other
 * code leaves the dialog sequence where it is.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean

/** 错误码为 107~110 时跳到下一个错误弹窗. */
internal class ShowErrorDialogCodeAction(
  private val bean: PrescriptionErrMsgBean,
  private val activity: HerbalActivity,
  private val listError: List<PrescriptionErrMsgBean>,
  private val indexError: Int,
) : () -> Unit {
  override fun invoke() {
    // For example, code 108 advances, and code 111 does nothing.
    when (bean.code) {
      107,
      108,
      109,
      110, ->
        activity.toNextErrorDialog(listError, indexError)

      else -> {}
    }
  }
}
