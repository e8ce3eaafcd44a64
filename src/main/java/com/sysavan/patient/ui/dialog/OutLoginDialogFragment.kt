/*
 * A confirmation dialog for logging out. Its OK button only logs the tap and notifies the
 * OnOkClickLisenter held in onOkclick. It does not dismiss itself, so closing it is up to the
 * listener. The cancel button just dismisses.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil

class OutLoginDialogFragment : BaseDialogFragment() {
    interface OnOkClickLisenter {
        fun onOkclick()
    }

    var onOkclick: OnOkClickLisenter? = null

    override fun initViews() {
        val tvOk = baseView.findViewById<TextView>(R.id.tv_ok)
        SingleClickUtil.proxyOnClickListener(tvOk, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                LogUtil.i("点击了退出登录按钮")
                // With no listener set, tapping OK only writes the log line.
                if (onOkclick!=null){
                   onOkclick?.onOkclick()
                }
            }
        })
        val tvCancel = baseView.findViewById<TextView>(R.id.tv_cancel)
        SingleClickUtil.proxyOnClickListener(tvCancel, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    /**
     * Does the same as assigning onOkclick directly. It must be set before the user taps OK.
     */
    fun setOnOkClickLisenter(click: OnOkClickLisenter) {
        onOkclick = click
    }

    override fun layout(): Int =
        R.layout.fragment_dialgo_outlogin

}
