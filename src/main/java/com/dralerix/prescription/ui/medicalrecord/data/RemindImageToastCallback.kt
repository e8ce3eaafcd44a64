/*
 * Ignores the result it receives and shows one fixed message through ToastUtil.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.dralerix.prescription.utils.ToastUtil

internal object RemindImageToastCallback: (Any) -> Unit {
  override fun invoke(result: Any) {
      ToastUtil.show("已提醒患者更新")
  }
}
