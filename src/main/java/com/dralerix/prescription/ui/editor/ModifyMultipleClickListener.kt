/*
 * Debounced click handler that opens the modify-multiple screen for a result. It passes the
 * current total grams shown in the activity.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.xbaselib.ext.logi
import kotlin.jvm.internal.Ref

class ModifyMultipleClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // Every gram suffix is stripped from the label text, so a label of 30克 is sent as 30.
            // Any other text is left in place.
            val currentTatalG = herbalActivity.binding.tvGram.text.toString().replace("克", "")
            logi("当前克数:$currentTatalG")
            herbalActivity.eventEditor("点击了加倍改量")
            // The screen is started with MODIFY_CODE as the request code.
            ARouter.getInstance().build("/related/modifyMultiple")
                .withString("currentTotalGrams", currentTatalG).navigation(herbalActivity, herbalActivity.MODIFY_CODE)
        }
    }
}
