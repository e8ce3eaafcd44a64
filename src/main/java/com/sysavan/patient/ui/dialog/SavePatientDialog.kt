/*
 * Bottom sheet offering two save actions. Each of its two text buttons calls the optional
 * SetOnCheckedListener (saveInfo or saveOtherInfo) and then closes the sheet. A listener set
 * before the tap receives the call; with none set, a tap only closes the sheet.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView

import com.sysavan.patient.R
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.SingleClickUtil

class SavePatientDialog: BottomPopDialog() {
    override fun layoutId(): Int {
       return R.layout.fragment_patient_registration
    }
    var setOnCheckedListener: SetOnCheckedListener? = null
    /**
     * Callback contract the host implements; each tap fires exactly one of these methods, before
     * dismissal.
     */
    interface SetOnCheckedListener{
        fun saveInfo()
        fun saveOtherInfo()
    }
    override fun initViews() {
        super.initViews()
        var tvSaveInfo = mView.findViewById<TextView>(R.id.tvSaveInfo)
        SingleClickUtil.proxyOnClickListener(tvSaveInfo, object: SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                if (setOnCheckedListener!=null){
                    setOnCheckedListener?.saveInfo()
                }
                // Dismissal runs whether or not a listener is attached.
                dismiss()
            }

        })
        var tvSaveOtherInfo = mView.findViewById<TextView>(R.id.tvSaveOtherInfo)
        SingleClickUtil.proxyOnClickListener(tvSaveOtherInfo, object: SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                if (setOnCheckedListener!=null){
                    setOnCheckedListener?.saveOtherInfo()
                }
                dismiss()
            }

        })
    }

    /**
     * Setter form of the property; passing null clears the callback.
     */
    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }

}
