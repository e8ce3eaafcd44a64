/*
 * Finishes the given MedicalRecordsActivity on click, ignoring any click within intervalTime of
 * the last accepted one stored in the shared lastTime holder.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.view.View
import kotlin.jvm.internal.Ref

class FinishClickListener(private val clickedView: View, private val intervalTime: Long,
    private val lastTime: Ref.LongRef, private val activity: MedicalRecordsActivity) : View.OnClickListener {
  override fun onClick(it: View?) {
      val tmpTime = System.currentTimeMillis()
      if (tmpTime - lastTime.element > intervalTime) {
          lastTime.element = tmpTime
          clickedView.run { activity.finish() }
      }
  }
}
