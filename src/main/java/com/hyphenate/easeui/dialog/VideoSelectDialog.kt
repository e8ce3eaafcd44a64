/*
 * Shows a cancelable dialog with close, share and start image buttons, sized to the display width
 * minus 80 dp. Close dismisses the dialog itself, while share and start are passed to the
 * FinishClickListener set through setFinishClickListener. onCreateView inflates the layout into
 * mView and wires the buttons, so mView is set before any click can arrive.
 */
package com.hyphenate.easeui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.hyphenate.easeui.R

class VideoSelectDialog : DialogFragment(){

    lateinit var mView:View
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width example: on a 1080-pixel-wide display where 80 dp converts to 240 px, the dialog
        // is 840 px wide and its height follows the content.
        dialog?.window?.setLayout(dm.widthPixels-ScreenUtils.dip2px(context,80.0f),  WindowManager.LayoutParams.WRAP_CONTENT)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        //获取和设置Dialog的Window
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The title feature is requested before super.onCreate, since window features must be
        // requested before the window gets content.
        super.onCreate(savedInstanceState)
        isCancelable = true
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView =  inflater.inflate(R.layout.dialog_video_check, null)
        initViews()
        return mView
    }
    fun initViews() {
        initListener()
    }

    private fun initListener() {
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.ivClose), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.ivShare), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Share and start taps do nothing when no listener is set, and neither of them
                // dismisses the dialog.
                clickListener?.shareClick()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.ivStart), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                clickListener?.startClick()
            }
        })
    }
    private var clickListener: FinishClickListener? = null

    fun setFinishClickListener(listener: FinishClickListener) {
        clickListener = listener
    }

    interface FinishClickListener {
        fun shareClick()
        fun startClick()
    }
}
