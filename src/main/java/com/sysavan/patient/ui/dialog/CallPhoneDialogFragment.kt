/*
 * Bottom pop-up dialog that takes its number from a ServciePhoneView in its layout. Tapping the
 * call row strips the spaces from that view's text, passes the result of AppUtil.callPhone to
 * startActivity and dismisses. Every dismissal calls the optional onDimiss callback, which
 * CallPhoneDialogActivity uses to finish itself.
 */
package com.sysavan.patient.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import com.sysavan.patient.R
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.ServciePhoneView

class CallPhoneDialogFragment : BottomPopDialog() {
    /**
     * 弹窗关闭时的回调
     */
    var onDimiss: (() -> Unit)? = null

    companion object {
        fun instance(phone: String): CallPhoneDialogFragment {
            val fragment = CallPhoneDialogFragment()
            val bundle = Bundle()
            bundle.putString("0", phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dialog_call_phone
    }

    override fun initViews() {
        super.initViews()
        SingleClickUtil.proxyOnClickListener(mView.findViewById<LinearLayout>(R.id.llyt_call), SingleClickUtil.SingleClickListener {
            // The number is read when the row is tapped, so it reflects whatever the phone view
            // shows at that moment.
            val number = mView.findViewById<ServciePhoneView>(R.id.tv_phone).text.toString().replace(" ", "")
            startActivity(AppUtil.callPhone(number))
            dismiss()
        })
        mView.findViewById<ServciePhoneView>(R.id.tv_phone).register(this)
        btnCancel.setTextColor(resources.getColor(R.color.txtBlackD8))
    }

    /**
     * This runs on every close path, including the dismiss() after a call, so onDimiss fires there
     * too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDimiss?.invoke()
    }
}
