package com.dralerix.prescription.ui.medicalrecord.data

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dralerix.prescription.R

/**
 * 补填提醒/催办确认框：标题、提示、将发给患者的内容，确认后回调 [OnConfirm]。
 */
class TirenementDialog(context: Context) : Dialog(context) {

    private var title = ""
    private var content = ""
    private var startString = ""
    private var okString = ""
    private var cancelString = ""
    private var showCancel = true
    private var onConfirm: OnConfirm? = null

    interface OnConfirm {
        fun OnConfirm()
    }

    fun setInfo(title: String, content: String) {
        this.title = title
        this.content = content
        show()
    }

    fun setStartString(startString: String) {
        this.startString = startString
        refresh()
    }

    fun setOkString(okString: String) {
        this.okString = okString
        refresh()
    }

    fun setCancelString(cancelString: String) {
        this.cancelString = cancelString
        refresh()
    }

    fun setVisibilityCancel(visible: Boolean) {
        showCancel = visible
        refresh()
    }

    fun setOnConfirm(onConfirm: OnConfirm) {
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tirenement)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
            onConfirm?.OnConfirm()
        }
        refresh()
    }

    private fun refresh() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle) ?: return
        tvTitle.text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvStart).text = startString
        findViewById<TextView>(R.id.tvStart).visibility = if (startString.isEmpty()) View.GONE else View.VISIBLE
        if (okString.isNotEmpty()) findViewById<TextView>(R.id.tvOk).text = okString
        if (cancelString.isNotEmpty()) findViewById<TextView>(R.id.tvCancel).text = cancelString
        findViewById<TextView>(R.id.tvCancel).visibility = if (showCancel) View.VISIBLE else View.GONE
    }
}
