/*
 * Shows a two-button confirmation dialog: the no button dismisses it, and the ok button runs the
 * listener the caller assigned to onOkclick.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.SingleClickUtil

class KeepPinDialogFragment : BaseDialogFragment() {

    var onOkclick: View.OnClickListener? = null

    override fun layout(): Int {
        return R.layout.fragment_dialog_keeppin
    }

    override fun initViews() {
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_no)) {
            dismiss()
        }
        // onOkclick must be assigned before the views are created; a later assignment is never
        // attached.
        if (onOkclick != null) {
            baseView.findViewById<TextView>(R.id.tv_ok).setOnClickListener(onOkclick)
        }
    }

    /**
     * Committing with state loss allowed lets showing proceed after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
