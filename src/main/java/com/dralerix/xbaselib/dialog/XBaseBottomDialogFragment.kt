/*
 * Base for bottom-sheet dialogs whose view is a DB binding obtained once through getDbClass.
 * onCreateView removes that root from any former parent, runs initViews and initListener, and
 * returns the root.
 */
package com.dralerix.xbaselib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dralerix.xbaselib.ext.getDbClass
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹出 (BottomSheet) 弹窗基类，布局为泛型 DB
 */
abstract class XBaseBottomDialogFragment<DB : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * The binding outlives the view, so each time onCreateView runs it returns the same root.
     */
    val subViewBinding: DB by lazy(LazyThreadSafetyMode.NONE) {
        getDbClass<DB>(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (subViewBinding.root.parent as? ViewGroup)?.removeView(subViewBinding.root)
        initViews()
        initListener()
        return subViewBinding.root
    }

    abstract fun initViews()

    abstract fun initListener()
}
