/*
 * Click handler that clears focus in the disease view and opens the case page for the current
 * patient, ignoring repeated clicks.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

class CaseClickListener(
    private val thisClick: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val activity: OrdonnanceActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            activity.diseaseViewClearFocus()
            // Sends the page the patient id as patient_case_id, the fixed type 1, registerId as
            // id, and the activity's image list as image_urls.
            ARouter.getInstance()
                .build("/institutional/case")
                .withString("patient_case_id", activity.patientId)
                .withInt("type", 1)
                .withString("id", activity.registerId)
                .withStringArrayList(
                    "image_urls",
                    activity.allPicImages as ArrayList<String>
                )
                .navigation()
        }
    }
}
