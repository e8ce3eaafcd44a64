/*
 * Debounced commit handler: it sets operation_type, saves and then clears the activity's data, and
 * validates the edit bean; a valid record gets a status and goes to the CA dialog or commitData,
 * otherwise a toast is shown.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import kotlin.jvm.internal.Ref

class CommitRecordClickListener(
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

      activity.editBean?.operation_type = 2
      activity.saveData()
      activity.clearData()

      // A null editBean also counts as valid here, because the safe call yields null.
      if (activity.editBean?.commitVerify().isNullOrEmpty()) {
        activity.editBean?.emr_status = if (activity.isLibTypeDoctor()) 4 else 3
        if (activity.isLibTypeDoctor() && XCommonConfig.CA_OPEN) {
          activity.showCaDialog()
        } else {
          activity.commitData()
        }
      } else {
        "请填写${activity.editBean?.commitVerify()}".show()
      }
    }
  }
}
