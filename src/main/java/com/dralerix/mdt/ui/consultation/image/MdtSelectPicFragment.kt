/*
 * Shows a bottom popup with two text options, one for picking an existing photo and one for taking
 * a new one. Each tap calls the matching method of the registered listener and then closes the
 * popup.
 */
package com.dralerix.mdt.ui.consultation.image

import android.widget.TextView
import com.dralerix.mdt.R
import com.dralerix.mdt.ui.dialog.XBottomPopDialog
import com.dralerix.xbaselib.ext.click

class MdtSelectPicFragment :XBottomPopDialog() {

    override fun layoutId(): Int {
        return R.layout.fragment_mdt_select_pic
    }

    override fun initViews() {
        super.initViews()

        mView.findViewById<TextView>(R.id.tvPic)
            .click {
                clickListener?.imageClick()
                dismiss()
            }

        mView.findViewById<TextView>(R.id.tvCamera)
            .click {
                clickListener?.cameraClick()
                dismiss()
            }

    }


    /**
     * With no listener set, either tap only dismisses the popup.
     */
    private var clickListener:ImgClickListener?=null

    fun setClickListener(listener: ImgClickListener) {
        clickListener = listener
    }

    interface ImgClickListener {
        //拍照
        fun cameraClick()
        //照片
        fun imageClick()

    }
}
