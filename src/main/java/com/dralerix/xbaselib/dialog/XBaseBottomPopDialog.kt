/*
 * Builds a bottom dialog from the shared bottom-pop frame. onCreateView drops the window title,
 * clears the window background and pins the window to the bottom. It then inflates the frame,
 * moves the subclass DB root into the frame's container, makes the cancel button dismiss, and runs
 * initViews and initListener. onStart widens the window to full width, with height fitting the
 * content.
 */
package com.dralerix.xbaselib.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.dralerix.xbaselib.databinding.DialogBaseBottomPopBinding
import com.dralerix.xbaselib.ext.getDbClass

/**
 * 底部弹窗基类：子类布局 (泛型 DB) 放入 dialog_base_bottom_pop 的 container，底部"取消"按钮关闭弹窗
 */
abstract class XBaseBottomPopDialog<DB : ViewDataBinding> : DialogFragment() {

    val subViewBinding: DB by lazy(LazyThreadSafetyMode.NONE) {
        getDbClass<DB>(this)
    }

    lateinit var bindingBase: DialogBaseBottomPopBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
        }
        bindingBase = DialogBaseBottomPopBinding.inflate(inflater, container, false)
        (subViewBinding.root.parent as? ViewGroup)?.removeView(subViewBinding.root)
        // The DB binding is lazy and kept, so its root may still sit in a frame from an earlier
        // onCreateView. The removal just above stops addView from throwing for a view that already
        // has a parent.
        bindingBase.container.addView(subViewBinding.root)
        bindingBase.btnCancel.setOnClickListener { dismiss() }
        initViews()
        initListener()
        return bindingBase.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    abstract fun initViews()

    abstract fun initListener()
}
