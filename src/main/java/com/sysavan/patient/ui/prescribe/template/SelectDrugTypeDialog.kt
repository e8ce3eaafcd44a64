/*
 * Bottom dialog with two choices that highlights the preselected one, reports "1" or "2" to a
 * listener when a choice is tapped, and then closes itself.
 */
package com.sysavan.patient.ui.prescribe.template

import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.base.BottomPopDialog

class SelectDrugTypeDialog : BottomPopDialog() {

    override fun layoutId(): Int = R.layout.fragment_drug_type

    /**
     * "1" highlights tvTakenOrally; any other value, including the initial one, highlights
     * tvExternal.
     */
    var selectType = ""

    /**
     * Must be called before initViews runs, because the selection is read only there.
     */
    fun setData(selectType:String){
        this.selectType =selectType
    }

    fun setOnClickListener(listener: SetOnClickListener?) {
        this.setOnClickListener = listener
    }

    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    var setOnClickListener: SetOnClickListener? = null

    override fun initViews() {
        super.initViews()
        when(selectType){
            "1" -> {
                mView.findViewById<TextView>(R.id.tvTakenOrally).isSelected=true
                mView.findViewById<TextView>(R.id.tvExternal).isSelected=false
            }else -> {
                mView.findViewById<TextView>(R.id.tvTakenOrally).isSelected=false
                mView.findViewById<TextView>(R.id.tvExternal).isSelected=true
            }
        }
        // Tapping this reports "1" and closes the dialog; tvExternal below reports "2".
        mView.findViewById<TextView>(R.id.tvTakenOrally).setOnClickListener{
            setOnClickListener?.setSelectItem("1")
            dismiss()
        }
        mView.findViewById<TextView>(R.id.tvExternal).setOnClickListener{
            setOnClickListener?.setSelectItem("2")
            dismiss()
        }
    }

    interface SetOnClickListener {
        fun setSelectItem(type:String)
    }
}
