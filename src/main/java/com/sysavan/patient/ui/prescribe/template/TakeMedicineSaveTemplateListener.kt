/*
 * Asks for a name in an InputDialogFragment. On OK it passes activity.pid, activity.uid and the
 * entered text to the presenter's saveAsTemplate, then dismisses the dialog.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View

import com.fh.baselib.base.InputDialogFragment
import com.fh.baselib.utils.SingleClickUtil

class TakeMedicineSaveTemplateListener(val activity: TakeMedicineActivity) :
    SingleClickUtil.SingleClickListener {

    override fun onClick(view: View) {
        val dialog = InputDialogFragment()
        dialog.setOnOkClick {
            // In RAPID_PRESCRIBING mode, a null or empty pid or uid is replaced with "0" on the
            // activity itself, so later reads see "0" too. Other modes pass both values unchanged.
            if (activity.fromeType == activity.RAPID_PRESCRIBING){
                if (activity.pid.isNullOrEmpty()){
                    activity.pid = "0"
                }
                if (activity.uid.isNullOrEmpty()){
                    activity.uid = "0"
                }
                activity.mPresenter?.saveAsTemplate(activity.pid, activity.uid,it)
            }else
                activity.mPresenter?.saveAsTemplate(activity.pid, activity.uid,it)

            // The dialog is dismissed even when mPresenter is null and no save took place.
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, "input")
    }
}
