/*
 * Click handler that adds a prescription, ignoring repeated clicks and refusing when fromType is
 * 4.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.toast
import kotlin.jvm.internal.Ref

/**
 * 增加处方
 */
class AddOrdonnanceClickListener(
    private val thisClick: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val activity: OrdonnanceActivity,

) : View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        // A click is accepted only if more than intervalTime has passed since the last one. With
        // an interval of 500 and a last click at 1000, a click at 1400 is ignored and a click at
        // 1600 is accepted.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            activity.diseaseViewClearFocus()
            // With fromType 4 the prohibited_modify message is shown instead of adding a
            // prescription.
            if (activity.fromType==4) {
                activity.mContext.getString(R.string.prohibited_modify).toast()
            }else{
                activity.addOneOrdonnance()
            }
        }
    }
}
