/*
 * Click handler that opens the activity's date picker, but only when more than intervalTime
 * milliseconds have passed since the last click accepted through the shared lastTime ref.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import kotlin.jvm.internal.Ref

class SelectDateClickListener(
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

      // Opens date selection, debounced like the other handlers here.
      activity.selectDate()
    }
  }
}
