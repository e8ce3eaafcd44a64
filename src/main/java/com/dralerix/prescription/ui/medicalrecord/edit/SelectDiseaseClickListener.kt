/*
 * Debounced click handler that opens the disease-picker route in disease mode with diseaseBean.
 * The three picker listeners differ only in the fromType they send and the list they pass.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class SelectDiseaseClickListener(
  val view: View,
  val intervalTime: Long,
  val lastTime: Ref.LongRef,
  val activity: EditRecordActivity
) : View.OnClickListener {
  override fun onClick(it: View) {
    // A null editBean makes the order-id check below false, so the click is still throttled but
    // does nothing else.
    val tmpTime = System.currentTimeMillis()
    if (tmpTime - lastTime.element > intervalTime) {
      lastTime.element = tmpTime
      //设置当前点击时间为上一次的点击时间

      // Editing only happens when prescription_order_id is exactly "0"; otherwise the click does
      // nothing. Focus moves to etView first.
      if (activity.editBean?.prescription_order_id == "0") {
        activity.binding.etView.requestFocus()
        // fromType 2 pairs with diseaseBean; the result returns under DISEASE_RESULT.
        ARouter.getInstance().build("/medicalrecord/editRecordDisease")
          .withInt("fromType", 2)
          .withParcelableArrayList("list", activity.diseaseBean)
          .navigation(activity, activity.DISEASE_RESULT)
      }
    }
  }
}
