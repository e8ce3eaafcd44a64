/*
 * Collects a complaint text in a dialog built through the BaseDialogFragment hooks: layout
 * supplies the view and initViews wires the two buttons. Cancel notifies the optional listener and
 * dismisses. Confirm rejects empty text with a toast; otherwise it passes the text and the clicked
 * view to the listener, dismisses, and shows a success toast.
 */
package com.hyphenate.easeui.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.setOnSingleClickListener
import com.hyphenate.easeui.R

class ComplaintDialog : BaseDialogFragment() {

    /**
     * Optional; when null, both buttons still dismiss and only the notification is skipped.
     */
    private var finishClickListener: ComplaintDialog.FinishClickListener? = null

    interface FinishClickListener {
        fun finishClick(medicalFees: String, view: View)
        fun cancleClick(view: View)
    }

    override fun layout(): Int {
        return R.layout.dialog_complaint
    }

    override fun initViews() {
        initListener()
    }

    private fun initListener() {
        getBaseView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            if (finishClickListener != null) {
                finishClickListener!!.cancleClick(it)
            }
            dismiss()
        }
        getBaseView().findViewById<TextView>(R.id.tv_confirm).setOnSingleClickListener {
            val complaint = getBaseView().findViewById<EditText>(R.id.edt_complaint).text.toString()
            // The check is on untrimmed text, so input made only of spaces passes.
            if (complaint.isEmpty()) {
                ToastUtil.show("投诉内容不能为空")
            } else {
                if (finishClickListener != null) {
                    finishClickListener!!.finishClick(
                        getBaseView().findViewById<EditText>(R.id.edt_complaint).text.toString(),
                        it
                    )
                }
                dismiss()
                // This toast shows whether or not a listener is set, so it reflects no outcome of
                // finishClick.
                ToastUtil.show("投诉成功")
            }
        }
    }

    fun setFinishClickListener(listener: FinishClickListener) {
        this.finishClickListener = listener
    }


}
