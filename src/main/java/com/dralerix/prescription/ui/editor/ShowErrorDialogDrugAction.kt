/*
 * Dialog action for a prescription error. Code 104 resets the decoction of each matching drug and
 * moves on to the next error dialog. Any other code appends an empty drug row unless one exists,
 * first switching off count editing on every drug.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean

/** 错误码 104 时清除相关药品的煎法并跳到下一个错误弹窗，否则补上末尾空药品. */
internal class ShowErrorDialogDrugAction(
  private val bean: PrescriptionErrMsgBean,
  private val activity: HerbalActivity,
  private val listError: List<PrescriptionErrMsgBean>,
  private val indexError: Int,
) : () -> Unit {
  override fun invoke() {
    when (bean.code) {
      104 -> {
        val beanList = bean.list
        if (!beanList.isNullOrEmpty()) {
          // Only the first entry is read; its items name the affected drugs by id.
          val decoctionBean = beanList[0]
          val itemsBeans = decoctionBean.list
          for (listItemsBean in itemsBeans) {
            if (listItemsBean == null) continue
            for (bean in activity.list) {
              if (bean.drug_id == listItemsBean.id) {
                bean.decoction_id = 0
                bean.decoction_name = ""
              }
            }
          }
        }
        // This runs even when the error carries no list.
        activity.toNextErrorDialog(listError, indexError)
      }

      else -> {
        if (activity.herbalFragment?.existsEmptyDrug() != true) {
          for (bean in activity.list) {
            bean.isNumOnEdit = false
          }
          activity.herbalFragment?.addLastEmptyDrug()
        }
      }
    }
  }
}
