/*
 * Bottom pop-up dialog that shows a phone number and places the call when the call row is tapped.
 * instance() stores the number in the arguments under key "0", and initViews copies it into
 * tv_phone. The click handler reads the number back from tv_phone, passes the result of
 * AppUtil.callPhone to startActivity, then dismisses. Every dismissal runs the optional onDimiss
 * callback.
 */
package com.sysavan.patient.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.SingleClickUtil

class CallPhoneDialog : BottomPopDialog() {
    /**
     * 弹窗关闭时的回调
     */
    var onDimiss: (() -> Unit)? = null

    companion object {
        fun instance(phone: String): CallPhoneDialog {
            val fragment = CallPhoneDialog()
            val bundle = Bundle()
            bundle.putString("0", phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_call_phone
    }

    override fun initViews() {
        super.initViews()
        val phone = arguments?.getString("0") ?: ""
        // If the number is empty, tv_phone keeps its layout text, and that text is what the click
        // dials.
        if (phone.isNotEmpty()) {
            mView.findViewById<TextView>(R.id.tv_phone).text = phone
        }

        val callView = mView.findViewById<LinearLayout>(R.id.llyt_call)
        SingleClickUtil.proxyOnClickListener(callView, SingleClickUtil.SingleClickListener {
            // Spaces are stripped before dialing, so "400 123 4567" becomes "4001234567".
            val number =
                mView.findViewById<TextView>(R.id.tv_phone).text.toString().replace(" ", "")

            startActivity(AppUtil.callPhone(number))
            dismiss()
        })
        btnCancel.setTextColor(resources.getColor(R.color.txtBlackD8))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDimiss?.invoke()
    }
}
