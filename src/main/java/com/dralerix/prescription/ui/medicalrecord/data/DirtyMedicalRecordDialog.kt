package com.dralerix.prescription.ui.medicalrecord.data

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dralerix.prescription.R

/**
 * 病历已固化、不能编辑时的说明框，确认后回调 [OnConfirm]（去重新开方）。
 */
class DirtyMedicalRecordDialog(context: Context) : Dialog(context) {

    private var title = ""
    private var content = ""
    private var onConfirm: OnConfirm? = null

    interface OnConfirm {
        fun OnConfirm()
    }

    fun setInfo(title: String, content: String) {
        this.title = title
        this.content = content
        show()
    }

    fun setOnConfirm(onConfirm: OnConfirm) {
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dirty_medical_record)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
            onConfirm?.OnConfirm()
        }
    }
}
