/*
 * Dialog that asks for a template name. The right button trims the input; if the result is empty
 * it shows a toast, otherwise it hides the keyboard and passes the text to onOkClick. The left
 * button dismisses, and onResume puts focus on the input field.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.dralerix.prescription.R
import com.dralerix.prescription.utils.ToastUtil
import com.dralerix.xbaselib.dialog.BaseDialogFragment

class InputDialogFragment : BaseDialogFragment() {

    override fun layout(): Int {
        return R.layout.dialog_input
    }

    /**
     * Left empty because the listeners are wired in onViewCreated, where requireView has a view to
     * return.
     */
    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_left).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            val content = requireView().findViewById<EditText>(R.id.et_dialog_content).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.show("请输入模板名称")
            } else {
                hideSoftKeyboard()
                // The dialog is not dismissed here, so the callback owner decides when to close
                // it.
                onOkClick?.invoke(content)
            }
        }
    }

    private fun hideSoftKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Acts only when the input method manager reports an active input, then toggles the soft
        // input with HIDE_NOT_ALWAYS.
        if (imm.isActive) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so the name field takes input again when the dialog
        // returns.
        requireView().findViewById<EditText>(R.id.et_dialog_content).requestFocus()
    }

    /**
     * 确定回调
     */
    var onOkClick: ((String) -> Unit)? = null

}
