/*
 * On a debounced click, shows a confirmation dialog of type DRUGS14. Only its right button clears
 * the drugs through the activity, and the left button does nothing. A fresh dialog is built for
 * each accepted click.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogType
import kotlin.jvm.internal.Ref

class ClearDrugsClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        // lastTime is held by reference, so every listener given the same LongRef shares one
        // debounce window.
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            DrugsDialogFragment(DrugsDialogType.DRUGS14).apply {
                show(herbalActivity.supportFragmentManager, "drugsDialog14")
                setClickListener(object : DrugsDialogFragment.ClickListener {
                    override fun leftClick() {

                    }

                    override fun rightClick() {
                        herbalActivity.clearDrugs()
                    }
                })
            }
        }
    }
}
