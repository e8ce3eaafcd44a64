/*
 * Shows a sex picker dropdown anchored below tvSex. Either choice writes 男 or 女 into tvSex,
 * dismisses the popup and refreshes the submit button state.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.widget.SexPopWindow

/**
 * @Description  选择性别弹窗监听
 */
internal class SexPopClickListener(private  val activity: TakeMedicineActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        // A new popup is built on every click and stored on the activity, because the callbacks
        // dismiss it through activity.sexPopWindow.
        activity.sexPopWindow =
            SexPopWindow(activity, object : SexPopWindow.SelectSex {
                override fun selectMan() {
                    activity.findViewById<TextView>(R.id.tvSex).text = "男"
                    activity.sexPopWindow.dismiss()
                    // This runs after the text is set, so the submit button state sees the newly
                    // chosen sex.
                    activity.updateSummitBtnState()
                }

                override fun selectWoman() {
                    activity.findViewById<TextView>(R.id.tvSex).text = "女"
                    activity.sexPopWindow.dismiss()
                    activity.updateSummitBtnState()
                }
            })
        activity.sexPopWindow.showAsDropDown(activity.findViewById<TextView>(R.id.tvSex))
    }
}
