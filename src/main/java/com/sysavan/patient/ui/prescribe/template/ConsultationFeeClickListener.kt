/*
 * Handles a tap on the consultation fee row of TakeMedicineActivity. It copies the row's current
 * "¥"-prefixed value into the activity's shared fee dialog, sets finish and cancel callbacks, then
 * shows the dialog. On finish, the entered fee goes to the presenter's updateConsultation together
 * with User.selectDocId.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.widget.ClickItemInfoView
import com.sysavan.patient.ui.prescribe.dialog.ConsultationFeeSetDialog
import com.fh.baselib.manager.User
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil

/**
 * @Description  诊金设置点击监听
 */
internal class ConsultationFeeClickListener(private val activity: TakeMedicineActivity):SingleClickUtil.SingleClickListener{
    override fun onClick(v: View?) {
        LogUtil.i("默认的诊金：" + activity.findViewById<ClickItemInfoView>(R.id.consultation_fee).value)

        // The dialog is only seeded when the row's value contains "¥". Otherwise edtContent keeps
        // whatever it already held.
        if (!activity.findViewById<ClickItemInfoView>(R.id.consultation_fee).value.isNullOrEmpty() &&
            activity.findViewById<ClickItemInfoView>(R.id.consultation_fee).value.contains("¥")
        ) {
            var fee =
                activity.findViewById<ClickItemInfoView>(R.id.consultation_fee).value.removePrefix("¥")
            // A positive fee goes through CommonUtil.keepTwoDecimals, and an empty or non-positive
            // one becomes "0". For example, "¥0" strips to "0", fails the > 0 check and yields
            // "0".
            activity.consultationFeeSetDialog.edtContent = (
                if (fee.isNotEmpty() && fee.toDouble() > 0) CommonUtil.keepTwoDecimals(
                    fee
                ) else "0"
            )
        }
        // The callbacks are set again on every tap on the same shared dialog instance, before it
        // is shown.
        activity.consultationFeeSetDialog.setFinishClickListener(object :
            ConsultationFeeSetDialog.FinishClickListener {
            override fun finishClick(fee: String, view: View) {
                LogUtil.i("设置的诊金：$fee")
                // Both callbacks first hide the soft keyboard using the window token of the view
                // passed in.
                activity.hideKeyboard(view.windowToken)
                activity.mPresenter?.updateConsultation(fee, User.selectDocId)
            }

            override fun cancleClick(view: View) {
                activity.hideKeyboard(view.windowToken)
            }
        })
        activity.consultationFeeSetDialog.show(
            activity.supportFragmentManager,
            "fee"
        )
    }
}
