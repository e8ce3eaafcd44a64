/*
 * On click, opens the "/medicalrecord/editRecord" route and passes it the ids read from the
 * activity at click time. Clicks that come within intervalTime of the last accepted click are
 * dropped, and lastTime is a shared mutable holder, so listeners built with the same holder share
 * one throttle window.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class EditRecordClickListener(private val clickedView: View, private val intervalTime: Long,
    private val lastTime: Ref.LongRef, private val activity: MedicalRecordsActivity) : View.OnClickListener {
  override fun onClick(it: View?) {
      val tmpTime = System.currentTimeMillis()
      if (tmpTime - lastTime.element > intervalTime) {
          lastTime.element = tmpTime
          clickedView.run {
              ARouter.getInstance().build(
                      "/medicalrecord/editRecord")
                      .withString("register_order_id", activity.registerOrderId)
                      .withString("emr_id", activity.medicalRecordId ?: "")
                      .withString("patient_id", activity.pid)
                      .withString("doctor_id", activity.docId)
                      .withString("prescription_order_id", activity.prescriptionOrderId)
                      .navigation()
          }
      }
  }
}
