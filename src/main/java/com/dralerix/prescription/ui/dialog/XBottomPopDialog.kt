/*
 * Base for bottom-aligned dialog fragments. It inflates a shared frame with a cancel button, puts
 * the subclass's layoutId() layout into that frame's container, then calls initViews(). The
 * fragment registers with RxBus in onCreateView and unregisters in onDestroy. onStart sizes the
 * window to 90% of the screen width.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dralerix.prescription.R
import gorden.rxbus2.RxBus

abstract class XBottomPopDialog : DialogFragment() {
    /**
     * Set only in onCreateView, so calling setBtnColor before that throws because the property is
     * uninitialized.
     */
    lateinit var mView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RxBus.get().register(this)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Window features must be requested before the window's content is added, so this runs
        // here before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView = inflater.inflate(R.layout.dialog_bottom_pop_mdt, null)
        inflater.inflate(layoutId(), mView.findViewById<FrameLayout>(R.id.container))
        initViews()
        return mView
    }
    abstract fun layoutId(): Int

    /**
     * Subclasses overriding this should call super to keep the cancel button closing the dialog.
     */
    open fun initViews() {
        mView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }
    fun setBtnColor(color: Int){
        mView.findViewById<Button>(R.id.btn_cancel).setTextColor(color)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // For a 1080-pixel-wide display this gives 972 pixels, with height following the
            // content.
            dialog?.window?.setLayout((dm.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets show run after the host has saved its state without throwing.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }
}
