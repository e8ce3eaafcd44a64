/*
 * Debounced click handler that calls the activity's switchStateStore and logs an editor event.
 * When prescritionTyep is 4, it only shows a refusal toast.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.toast
import kotlin.jvm.internal.Ref

class SwitchStateStoreClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The event is logged after the switch, so it is skipped if switchStateStore throws.
            if (herbalActivity.prescritionTyep == 4) {
                toast(herbalActivity.mContext.getString(R.string.prohibited_modify))
            } else {
                herbalActivity.switchStateStore()
                herbalActivity.eventEditor("点击了切换药房药态")
            }
        }
    }
}
