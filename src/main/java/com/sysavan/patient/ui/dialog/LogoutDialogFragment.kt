/*
 * A dialog with two choices: contact customer service or cancel. Contact opens a
 * CallPhoneDialogFragment on top of it, and cancel dismisses it.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.SingleClickUtil

class LogoutDialogFragment : BaseDialogFragment() {
    override fun layout(): Int =
        R.layout.fragment_dialgo_logout

    override fun initViews() {
        val tvContactCustomer = baseView.findViewById<TextView>(R.id.tv_contact_customer)
        SingleClickUtil.proxyOnClickListener(tvContactCustomer, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                val callPhoneDialogFragment = CallPhoneDialogFragment()
                // The phone dialog uses the child fragment manager, so its lifecycle is bound to
                // this dialog rather than to the activity.
                callPhoneDialogFragment.show(childFragmentManager, "callphone")
            }
        })
        val tvCancel = baseView.findViewById<TextView>(R.id.tv_cancel)
        SingleClickUtil.proxyOnClickListener(tvCancel, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }
}
