/*
 * Debounced back-button handler that logs an editor event and then calls the activity's
 * saveSuccess.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import kotlin.jvm.internal.Ref

class BackClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        // Strict comparison: a click exactly intervalTime ms after the last accepted one is
        // dropped.
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            herbalActivity.eventEditor("点击了返回按钮")
            herbalActivity.saveSuccess()
        }
    }
}
