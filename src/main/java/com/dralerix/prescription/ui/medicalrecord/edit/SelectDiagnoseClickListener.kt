/*
 * Debounced click handler that opens the shared disease-picker route in diagnose mode, passing the
 * current diagnose list and expecting the result under DISEASE_RESULT.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class SelectDiagnoseClickListener(
  val view: View,
  val intervalTime: Long,
  val lastTime: Ref.LongRef,
  val activity: EditRecordActivity
) : View.OnClickListener {
  override fun onClick(it: View) {
    val tmpTime = System.currentTimeMillis()
    // The test is strictly greater-than: with intervalTime 1000 and the last accepted click at
    // 5000 ms, a click at 6000 is dropped and one at 6001 runs.
    if (tmpTime - lastTime.element > intervalTime) {
      lastTime.element = tmpTime
      //设置当前点击时间为上一次的点击时间

      // Same "0" guard; focus moves to etView before the picker opens.
      if (activity.editBean?.prescription_order_id == "0") {
        activity.binding.etView.requestFocus()
        // fromType 1 pairs with diagnoseBean and shares the DISEASE_RESULT request code.
        ARouter.getInstance().build("/medicalrecord/editRecordDisease")
          .withInt("fromType", 1)
          .withParcelableArrayList("list", activity.diagnoseBean)
          .navigation(activity, activity.DISEASE_RESULT)
      }
    }
  }
}
