/*
 * Shows a fixed-width, non-cancelable confirmation dialog with a message and left, right and close
 * controls. `contentCs` and the three click listeners must be assigned before `onCreateView`,
 * because `initViews` reads them once there.
 */
package com.sysavan.patient.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sysavan.patient.R
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil

class SaveDrugDialogFragment : DialogFragment() {
    lateinit var baseView: View
    var contentCs: CharSequence? = null
    var leftClick: View.OnClickListener? = null
    var rightClick: View.OnClickListener? = null
    var imgDismissClick: View.OnClickListener? = null
    /**
     * The window size is set in `onStart`, when the dialog's window exists. The width is the
     * screen width minus 84dp converted to pixels, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(
                context,
                84f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window's default background is replaced with a transparent one behind the inflated
        // layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        baseView = inflater.inflate(R.layout.fragment_dialog_save_drug, null)
        initViews()
        return baseView;
    }

    fun initViews() {
        baseView.findViewById<TextView>(R.id.tv_content).text = contentCs
        // The left and right listeners are attached as given and do not dismiss the dialog, so a
        // caller that wants it closed must call `dismiss` itself. When a listener is null, that
        // button has no handler.
        if (leftClick != null) {
            baseView.findViewById<TextView>(R.id.tv_left).setOnClickListener(leftClick)
        }
        if (rightClick != null) {
            baseView.findViewById<TextView>(R.id.tv_right).setOnClickListener(rightClick)
        }
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<ImageView>(R.id.img_dismiss), object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // The close icon always dismisses the dialog first, then forwards the click to
                // `imgDismissClick` if one was set.
                dismiss()
                imgDismissClick?.onClick(it)
            }
        })
    }
}
