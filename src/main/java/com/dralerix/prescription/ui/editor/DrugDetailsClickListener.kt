/*
 * Debounced click handler that opens the drug-details route, passing the activity's drug list and
 * particle dose bean as serializable extras.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DrugDetailsClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The list is cast to Serializable, so a list type that is not serializable would
            // throw ClassCastException here.
            ARouter.getInstance().build("/related/drugDetails")
                .withSerializable("drugList", herbalActivity.list as Serializable)
                .withSerializable("particleDoseBean", herbalActivity.particleDoseBean).navigation()
        }
    }
}
