/*
 * Shows a one-message dialog whose single button only dismisses it. Callers set content and
 * confirm before the dialog is shown. Both are read once in onCreateView, so later changes do not
 * reach a view already built. An empty content gives an empty message, and an empty confirm gives
 * a fixed default button label.
 */
package com.hyphenate.easeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hyphenate.easeui.R

class EaseTipsDialog : DialogFragment() {

    /**
     * Plain fields with no arguments Bundle, so their values are not restored if the fragment is
     * recreated.
     */
    var content = ""
    var confirm = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With a null parent, the root element's XML layout_ params are ignored.
        mView = inflater.inflate(R.layout.ease_tips_dialog, null)
        if (content.isNotEmpty()) {
            mView.findViewById<TextView>(R.id.alert_message).text = content
        } else {
            mView.findViewById<TextView>(R.id.alert_message).text = ""
        }

        if (confirm.isNotEmpty()) {
            mView.findViewById<Button>(R.id.btn_ok).text = confirm
        } else {
            mView.findViewById<Button>(R.id.btn_ok).text = "关闭"
        }

        mView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
        }


        return mView
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
}
