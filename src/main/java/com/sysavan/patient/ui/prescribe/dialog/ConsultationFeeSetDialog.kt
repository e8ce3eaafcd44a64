/*
 * Shows a dialog with one fee field, prefilled from edtContent, that filters input as it is typed
 * and hands the text to a registered FinishClickListener. The caller sets edtContent and the
 * listener before the dialog's views are built. Finish passes the raw field text along with the
 * clicked view, while cancel passes only the view; both then close the dialog.
 */
package com.sysavan.patient.ui.prescribe.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil

/**
 * description : 诊费设置
 */
class ConsultationFeeSetDialog : BaseDialogFragment() {
    /**
     * Read only once, in initViews, so changing it after the views exist does not update the
     * field.
     */
    var edtContent:String = "0.00"


    override fun layout() = R.layout.dialog_consultation_fee


    override fun initViews() {

        baseView.findViewById<EditText>(R.id.edt_consultationfee).setText(edtContent)

        baseView.findViewById<EditText>(R.id.edt_consultationfee)
            .let {
                // Puts the cursor after the prefilled text, for example at index 4 for the default
                // 0.00.
                it.setSelection(edtContent.length);
            };


        initListener()
    }


    private fun initListener() {
        //取消
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_cancel), object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(view: View) {
                finishClickListener?.cancleClick(view)
                dismiss()
            }

        })

        //完成
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_finish), object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(view: View) {
                finishClickListener?.let {
                   it.finishClick(baseView.findViewById<EditText>(R.id.edt_consultationfee).text.toString(),view)
                }
                dismiss()
            }

        })



        baseView.findViewById<EditText>(R.id.edt_consultationfee).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Each rule removes only the last character; that removal changes the text, so this
            // callback runs again and rechecks the shorter text.
            override fun afterTextChanged(edit: Editable?) {
                    val editStr = edit.toString().trim();


                    //以00或小数点开头、或含连续小数点时，删除最后输入的字符
                     if (editStr.indexOf("00") == 0 || editStr.indexOf(".") == 0 || editStr.contains("..")) {
                         if (edit != null) {
                             edit.delete(editStr.length - 1,editStr.length)
                         };

                    }

                    //小数点后超过两位时提示并删除最后输入的字符
                     if (editStr.contains(".") && (editStr.indexOf(".") == editStr.length - 4)) {
                         ToastUtil.show("小数后最多两位")
                         if (edit != null) {
                             edit.delete(editStr.length - 1,editStr.length)
                         };

                    }

            }

        })
    }


    private var finishClickListener: FinishClickListener? = null
    interface FinishClickListener {
        fun finishClick(medicalFees: String,view: View)
        fun cancleClick(view: View)
    }
    fun setFinishClickListener(listener: FinishClickListener) {
        this.finishClickListener = listener
    }

}
