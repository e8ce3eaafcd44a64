/*
 * Base for dialogs whose view is inflated from layout(). onCreateView gives the window no title
 * bar and a transparent background. onViewCreated then calls initViews, so subclasses can find
 * their views there.
 */
package com.dralerix.xbaselib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * 以布局 id 创建视图的弹窗基类，视图创建后调用 initViews
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun layout(): Int

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            // requestFeature only works before the window gets its content, so it is called here,
            // before the view is returned.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return inflater.inflate(layout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
