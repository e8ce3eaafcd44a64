/*
 * Shows a customer-service hotline screen where tapping the hotline row opens a call-phone dialog.
 * onCreateView inflates the layout into mView first and then calls initViews, which looks up the
 * row inside mView, so that order must stay.
 */
package com.sysavan.patient.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.sysavan.patient.R
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.fh.baselib.utils.SingleClickUtil

class CustomerServiceHotlineFragment : Fragment() {

    lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_customer_service_hotline, null)
            initViews()
        return mView
    }

    /**
     * Clicks go through SingleClickUtil, and each accepted tap shows a new CallPhoneDialogFragment
     * on the child fragment manager under the tag "callphone".
     */
    private fun initViews() {
        val llytHotline = mView.findViewById<LinearLayout>(R.id.llyt_hotline)
        SingleClickUtil.proxyOnClickListener(llytHotline, object : SingleClickUtil.SingleClickListener{
            override fun onClick(view: View) {
                //弹出拨打电话弹框
                val callPhoneDialogFragment = CallPhoneDialogFragment()
                callPhoneDialogFragment.show(
                    childFragmentManager,
                    "callphone"
                )
            }

        })
    }


}
