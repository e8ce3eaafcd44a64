/*
 * Debounced handler for the top-right save button. It logs an editor event and then passes the
 * activity's current drug list to saveDrugs.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import kotlin.jvm.internal.Ref

class SaveDrugsClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            herbalActivity.eventEditor("点击了右上角保存按钮")
            herbalActivity.saveDrugs(herbalActivity.list)
        }
    }
}
