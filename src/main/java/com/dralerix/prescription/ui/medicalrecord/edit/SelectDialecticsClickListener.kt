/*
 * Debounced click handler that opens the disease-picker route in dialectics mode with
 * dialecticsBean. Its result comes back under the same DISEASE_RESULT code as the other two
 * pickers.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class SelectDialecticsClickListener(
  val view: View,
  val intervalTime: Long,
  val lastTime: Ref.LongRef,
  val activity: EditRecordActivity
) : View.OnClickListener {
  override fun onClick(it: View) {
    val tmpTime = System.currentTimeMillis()
    if (tmpTime - lastTime.element > intervalTime) {
      // The time is stored before the order-id guard below, so a click still counts toward the
      // throttle even when that check then blocks navigation.
      lastTime.element = tmpTime
      //设置当前点击时间为上一次的点击时间

      // Same "0" guard as the other disease pickers; no navigation for any other order id.
      if (activity.editBean?.prescription_order_id == "0") {
        activity.binding.etView.requestFocus()
        // fromType 3 pairs with dialecticsBean and shares the DISEASE_RESULT request code.
        ARouter.getInstance().build("/medicalrecord/editRecordDisease")
          .withInt("fromType", 3)
          .withParcelableArrayList("list", activity.dialecticsBean)
          .navigation(activity, activity.DISEASE_RESULT)
      }
    }
  }
}
