/*
 * Debounced click handler for the summary area. It calls the activity's switchStateStore and logs
 * the click, unless the prescription type blocks edits.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast
import kotlin.jvm.internal.Ref

class SummarySwitchStateStoreClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // Type 4 shows the prohibited-modify message and changes nothing. Every other value,
            // including 0, proceeds.
            if (herbalActivity.prescritionTyep == 4) {
                toast(herbalActivity.mContext.getString(R.string.prohibited_modify))
            } else {
                logi("点击了药房药态按钮")
                herbalActivity.switchStateStore()
                herbalActivity.eventEditor("点击了切换药房药态,共几味药材，多少钱区域")
            }
        }
    }
}
