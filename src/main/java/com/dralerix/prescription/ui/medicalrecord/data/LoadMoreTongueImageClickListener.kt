/*
 * On click, asks the activity to load more images from allTongueRecord with type code 2, its
 * register order id and its register id. Clicks within intervalTime of the last accepted one, as
 * stored in lastTime, are ignored.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.view.View
import kotlin.jvm.internal.Ref

class LoadMoreTongueImageClickListener(private val clickedView: View, private val intervalTime: Long,
    private val lastTime: Ref.LongRef, private val activity: MedicalRecordsActivity) : View.OnClickListener {
  override fun onClick(it: View?) {
      val tmpTime = System.currentTimeMillis()
      if (tmpTime - lastTime.element > intervalTime) {
          lastTime.element = tmpTime
          clickedView.run { activity.loadMoreImage(activity.allTongueRecord,2,activity.registerOrderId,activity.registerId)

          }
      }
  }
}
