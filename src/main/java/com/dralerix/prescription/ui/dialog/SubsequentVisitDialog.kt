/*
 * A dialog that cannot be cancelled, whose isSuccess flag is passed into the data-binding layout
 * when the views are built. Confirm runs the listener and then dismisses. Cancel posts 9051 on
 * RxBus before dismissing.
 */
package com.dralerix.prescription.ui.dialog

import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.DialogSubsequentVisitBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.click
import gorden.rxbus2.RxBus

class SubsequentVisitDialog : XBaseDialogFragment<DialogSubsequentVisitBinding>() {


    var isSuccess: Boolean = false

    //确认按钮回调
    var onConfirmListener: (() -> Unit)? = null


    override fun initViews() {
        // Back presses and outside taps do not close it, so the user closes it with the buttons.
        setCancelable(false)
        setContentViewBackground(R.drawable.bg_dialog_shape)
        subViewBinding.isSuccess = isSuccess
    }


    override fun initListener() {
        subViewBinding.tvConfirm.click {
            onConfirmListener?.invoke()
            dismiss()
        }
        subViewBinding.tvCancel.click {
            RxBus.get().send(9051)
            dismiss()
        }
    }

}
