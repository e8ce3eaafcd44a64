/*
 * Debounced click handler that calls the activity's backDialog, keeping the last accepted click
 * time in a shared LongRef.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import kotlin.jvm.internal.Ref

class BackDialogClickListener(
  val view: View,
  val intervalTime: Long,
  val lastTime: Ref.LongRef,
  val activity: EditRecordActivity
) : View.OnClickListener {
  override fun onClick(it: View) {
    val tmpTime = System.currentTimeMillis()
    // The test is strictly greater, so a tap exactly intervalTime later is ignored.
    if (tmpTime - lastTime.element > intervalTime) {
      lastTime.element = tmpTime
      //设置当前点击时间为上一次的点击时间

      activity.backDialog()
    }
  }
}
