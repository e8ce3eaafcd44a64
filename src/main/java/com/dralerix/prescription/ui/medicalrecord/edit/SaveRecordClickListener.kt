/*
 * Debounced click handler for saving a record. Clicks that come within intervalTime of the last
 * accepted one, tracked in a shared LongRef, are ignored. Accepted clicks run the activity's save,
 * clear and commit steps in that order.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import kotlin.jvm.internal.Ref

class SaveRecordClickListener(
  val view: View,
  val intervalTime: Long,
  val lastTime: Ref.LongRef,
  val activity: EditRecordActivity
) : View.OnClickListener {
  override fun onClick(it: View) {
    val tmpTime = System.currentTimeMillis()
    if (tmpTime - lastTime.element > intervalTime) {
      lastTime.element = tmpTime
      //设置当前点击时间为上一次的点击时间

      // Type 1 marks this commit as a save; fields are saved and cleared first so commitData sends
      // current values.
      activity.editBean?.operation_type = 1
      activity.saveData()
      activity.clearData()
      activity.commitData(false)
    }
  }
}
