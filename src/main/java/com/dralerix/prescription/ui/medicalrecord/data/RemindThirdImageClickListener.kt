/*
 * On click, calls the activity's remindImage with "3". Clicks within intervalTime of the last
 * accepted one are dropped, and the lastTime holder can be shared with other listeners.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.view.View
import kotlin.jvm.internal.Ref

class RemindThirdImageClickListener(private val clickedView: View, private val intervalTime: Long,
    private val lastTime: Ref.LongRef, private val activity: MedicalRecordsActivity) : View.OnClickListener {
  override fun onClick(it: View?) {
      val tmpTime = System.currentTimeMillis()
      if (tmpTime - lastTime.element > intervalTime) {
          lastTime.element = tmpTime
          clickedView.run { activity.remindImage("3") }
      }
  }
}
