/*
 * Provides an abstract bottom-anchored dialog fragment that wraps a subclass layout in a shared
 * shell with a cancel button. onCreateView makes the window transparent and untitled and anchors
 * it to the bottom with the bottom-sheet animation. It then inflates the shell, places the
 * subclass layout from layoutId() inside its container and calls initViews. onStart later sets the
 * width to 90% of the screen. The fragment registers with RxBus when its view is created and
 * unregisters in onDestroy.
 */
package com.dralerix.mdt.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dralerix.mdt.R
import gorden.rxbus2.RxBus

/**
 * 描述    底部弹窗
 */
abstract class XBottomPopDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so initViews and setBtnColor throw if called before the view
     * exists.
     */
    lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RxBus.get().register(this)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The window feature has to be requested before content is attached, which is why this
            // runs ahead of returning the view.
            requestFeature(Window.FEATURE_NO_TITLE)
            val params: WindowManager.LayoutParams? = attributes
            params?.gravity = Gravity.BOTTOM
            params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }
        mView = inflater.inflate(R.layout.dialog_bottom_pop_mdt, null)
        // Passing the container as root attaches the subclass layout inside the shell, so
        // btn_cancel and the child views share mView.
        inflater.inflate(layoutId(), mView.findViewById<FrameLayout>(R.id.container))
        initViews()
        return mView
    }

    /**
     * 布局ID
     */
    abstract fun layoutId(): Int

    /**
     * 子类可覆写此方法手动获取子布局控件
     */
    open fun initViews() {
        // Subclasses that override initViews must call super or wire btn_cancel themselves, or it
        // will not dismiss.
        mView.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    /**
     * 设置按钮颜色
     * @param color 颜色值
     */
    fun setBtnColor(@ColorInt color: Int) {
        mView.findViewById<Button>(R.id.btn_cancel).setTextColor(color)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // The width is taken from the activity's display: 1080 px gives (1080 * 0.9).toInt() =
            // 972 px, while the height wraps the content.
            dialog?.window?.setLayout((dm.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets show run even after the host state is saved, at the cost
        // that such a dialog is not restored afterwards.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

}
