/*
 * Base for centered dialogs that puts the subclass DB root into the shared frame's content
 * container. onCreateView strips the window title and background, inflates the frame, moves the DB
 * root in, and runs initViews and initListener. setContentViewBackground styles that container
 * afterwards.
 */
package com.dralerix.xbaselib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.dralerix.xbaselib.databinding.FragmentDialogBaseBinding
import com.dralerix.xbaselib.ext.getDbClass

/**
 * 居中弹窗基类：子类布局 (泛型 DB) 放在 fragment_dialog_base 的内容容器中
 */
abstract class XBaseDialogFragment<DB : ViewDataBinding> : DialogFragment() {

    val subViewBinding: DB by lazy(LazyThreadSafetyMode.NONE) {
        getDbClass<DB>(this)
    }

    lateinit var baseView: FragmentDialogBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        baseView = FragmentDialogBaseBinding.inflate(inflater, container, false)
        (subViewBinding.root.parent as? ViewGroup)?.removeView(subViewBinding.root)
        // The lazy DB root is reused across onCreateView calls, so it is detached first; adding a
        // view that still has a parent throws IllegalStateException.
        baseView.llytContentDialog.addView(subViewBinding.root)
        initViews()
        initListener()
        return baseView.root
    }

    abstract fun initViews()

    abstract fun initListener()

    /**
     * 设置弹窗内容背景 (如圆角白底)
     */
    fun setContentViewBackground(@DrawableRes res: Int) {
        // Needs onCreateView to have run first, because baseView is lateinit.
        baseView.llytContentDialog.setBackgroundResource(res)
    }
}
