/*
 * Bottom sheet with a picture option and a camera option, whose result depends on the type string
 * set before it is shown. Type "1" sends a bare integer over RxBus, and type "2" reports "2" for
 * picture or "1" for camera to the SetOnCheckedListener. Any other type sends a SelectPicEvent
 * carrying "1" for picture or "2" for camera, along with the type. Every tap dismisses the sheet
 * after its action.
 */
package com.hyphenate.easeui.ui

import android.view.View
import android.widget.TextView

import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.SingleClickUtil
import com.hyphenate.easeui.R
import com.hyphenate.easeui.entity.SelectPicEvent

import gorden.rxbus2.RxBus

class SelectPicFragment : BottomPopDialog(){

    /**
     * Defaults to "0", which takes the else branch and posts a SelectPicEvent.
     */
    var type = "0"

    override fun layoutId(): Int {
        return R.layout.fragment_select_pic
    }

    override fun initViews() {
        super.initViews()

        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.tvPic), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                when (type) {
                    "1" -> {
                        // Picture sends 9006 here and camera sends 9005, so subscribers must match
                        // these exact integers.
                        RxBus.get().send(9006)
                    }
                    "2" -> {
                        // With no listener set, a type "2" tap only dismisses the sheet.
                        if (setOnCheckedListener!=null)
                             setOnCheckedListener?.setCheckedItem("2")
                    }
                    "3" -> {
                        // The "3" branch and the else branch send the same event, so for type "3"
                        // the second argument is "3".
                        RxBus.get().send(SelectPicEvent("1", type))
                    }
                    else -> {
                        RxBus.get().send(SelectPicEvent("1", type))
                    }
                }
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.tvCamera), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                when (type) {
                    "1" -> {
                        RxBus.get().send(9005)
                    }
                    "2" -> {
                        if (setOnCheckedListener!=null)
                            setOnCheckedListener?.setCheckedItem("1")
                    }
                    "3" -> {
                        RxBus.get().send(SelectPicEvent("2", type))
                    }
                    else -> {
                        RxBus.get().send(SelectPicEvent("2", type))
                    }
                }
                dismiss()
            }
        })
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }

    interface SetOnCheckedListener {
        fun setCheckedItem(position : String)
    }
    /**
     * The property is public, so it can be assigned directly or through setOnCheckedListener().
     */
    var setOnCheckedListener: SetOnCheckedListener? = null

}
