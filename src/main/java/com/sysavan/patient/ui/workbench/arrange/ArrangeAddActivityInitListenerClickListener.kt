/*
 * Handles a tap on the doctor picker of the add-arrangement screen. It shows the selection dialog,
 * and when a doctor is picked it records that doctor on the activity, shows the name and reloads
 * data for that doctor.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.utils.SingleClickUtil

class ArrangeAddActivityInitListenerClickListener(val activity:ArrangeAddActivity):  SingleClickUtil.SingleClickListener {

    override fun onClick(v: View) {
        activity.selectDoctorDialog.show(activity.supportFragmentManager, "selectDoctor")
        // The pick handler is replaced on every tap. inDocId is set before the two presenter calls
        // because both of them read it.
        activity.selectDoctorDialog.onItemClickListener = {
            activity.inDocName = it.zname
            activity.inDocId = it.id

            activity.findViewById<TextView>(R.id.tv_selectDoctor).text = it.zname

            activity.mPresenter?.getArrangeSwitch(activity.inDocId)
            activity.mPresenter?.getDocArrangeDay(activity.inDocId)
        }
    }


}
