/*
 * Shows a refund dialog, which the user can't cancel, for one registration order and hands the
 * text typed into its message field to a FinishClickListener. The caller must call setData, and
 * may call setFinishClickListener, before the fragment builds its view, because onCreateView calls
 * initViews, which reads the lateinit commitResultBean at once. onStart then sizes the window. The
 * close and left buttons only dismiss, while the right button reports the message and then
 * dismisses.
 */
package com.sysavan.patient.ui.workbench.registered

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegisterOrderBean
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil

class RegistrationRefundDialog : DialogFragment() {
    private var finishClickListener: FinishClickListener? = null
    /**
     * Set only through setData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commitResultBean: RegisterOrderBean

    lateinit var mView: View
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // At density 3, 40dp is 120px, so a 1080px-wide display gives a 960px-wide dialog; the
        // height follows the content.
        dialog?.window?.setLayout(dm.widthPixels-ScreenUtils.dip2px(context,40f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Back presses and touches outside don't close it, so the dialog's own buttons are the way
        // out.
        isCancelable = false
        // Re-created by the fragment manager (rotation, process restore) it has neither the order
        // nor the listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView = inflater.inflate(R.layout.dialog_refund, null)
        initViews()
        return mView
    }


    fun initViews() {
        // Listeners are attached before the order fields are filled, and both steps need mView,
        // which onCreateView sets just before this call.
        initListener()
        var commitPresBean: RegisterOrderBean = commitResultBean
        mView.findViewById<TextView>(R.id.tv_order).text = commitPresBean.order_sn
        mView.findViewById<TextView>(R.id.user_name).text =commitPresBean.patient_name
        mView.findViewById<TextView>(R.id.tv_phone).text =commitPresBean.patient_mobile
    }

    private fun initListener() {
        SingleClickUtil.proxyOnClickListener(mView.findViewById(R.id.img_delete_dialog),object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById(R.id.tv_left),object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById(R.id.tv_right),object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // The text goes out as typed, so an empty field reaches ok as an empty string.
                var mess = mView.findViewById<EditText>(R.id.message).text.toString()
                if (finishClickListener != null) {
                    finishClickListener!!.ok(mess)
                }
                // Dismisses whether or not a listener was set.
                dismiss()
            }
        })
    }

    fun setData(data: RegisterOrderBean) {
        commitResultBean = data

    }


    fun setFinishClickListener(listener: FinishClickListener) {
        this.finishClickListener = listener
    }

    interface FinishClickListener {
        fun ok(message:String)
    }
}
