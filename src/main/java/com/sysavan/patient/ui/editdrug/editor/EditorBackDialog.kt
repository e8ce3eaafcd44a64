/*
 * Shows a two-choice dialog. The left button runs onNoSaveClick, the right button runs
 * onSaveClick, and both then dismiss it; the close icon dismisses without running either callback.
 * Callers must set the callbacks before showing the dialog, because re-creation drops them and the
 * dialog then closes itself. onStart sets the width to the screen width minus 84dp, and the height
 * follows the content.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil

class EditorBackDialog(val list: MutableList<DrugsBean> = mutableListOf()) : DialogFragment() {
    lateinit var baseView: View
    var onSaveClick: (() -> Unit)? = null
    var onNoSaveClick: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // If dip2px turns 84dp into 252px, a 1080px-wide display gives a 828px-wide window.
        dialog?.window?.setLayout(dm.widthPixels - ScreenUtils.dip2px(context, 84f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so the user has to choose a
        // button or the close icon.
        this.isCancelable = false
        // Re-created by the fragment manager (rotation, process restore) it has lost its save and
        // no-save listeners, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without the default window background, only the layout's own background is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The view is inflated with no parent, so the root layout params are dropped and onStart
        // sets the width instead.
        baseView = inflater.inflate(R.layout.dialog_editor_back, null)
        initViews()
        return baseView
    }

    fun clickBackCancel(bool: Boolean) {
        if (bool)
            // The listener consumes only the back key's down event. While the dialog is still
            // null, or when bool is false, nothing changes.
            dialog?.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
            }
    }

    val spanIndexList = mutableListOf<Int>()
    fun initViews() {
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<View>(R.id.iv_dismiss), SingleClickUtil.SingleClickListener {
            dismiss()
        })
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(com.hx.chat.R.id.tv_left), SingleClickUtil.SingleClickListener {
            // The callback runs before dismiss, so the fragment is still attached while it runs.
            onNoSaveClick?.invoke()
            dismiss()
        })
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(com.hx.chat.R.id.tv_right), SingleClickUtil.SingleClickListener {
            onSaveClick?.invoke()
            dismiss()
        })

        // The content text is hidden, so only the rest of the layout shows.
        baseView.findViewById<TextView>(R.id.tv_tip_dialog_content).visibility = View.GONE
    }
}
