/*
 * A two-button dialog whose text, button labels and callbacks are plain properties that must be
 * set before it is shown, because initViews copies them into the binding when the view is built.
 * Both content strings are parsed as HTML. Each button dismisses the dialog first and then runs
 * its callback. show adds the fragment through its own transaction instead of the base show.
 */
package com.dralerix.prescription.ui.dialog

import android.text.Html
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDialogStandardBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

class StandardDialogFragment : XBaseDialogFragment<FragmentDialogStandardBinding>(){

    //左边按钮点击回调
    var onLeftClick:(()->Unit)? = null

    //右边按钮点击回调
    var onRightClick:(()->Unit)? = null

    var content:String? = null

    var subContent:String? = null

    //是否展示左边
    var isShowLeftBtn = true

    var rightBtnText:String? = null

    var leftBtnText:String? = null


    override fun initViews() {
        baseView.llytContentDialog.setBackgroundResource(R.drawable.bg_standard_dailog)
        // A null content gives empty text rather than failing.
        subViewBinding.tvContent.text = Html.fromHtml(content ?: "")
        // The sub-content view is made visible only when subContent is non-null; otherwise the
        // layout's own visibility stands.
        subContent?.let {
            subViewBinding.tvSubcontent.show(true)
            subViewBinding.tvSubcontent.text = Html.fromHtml(it)
        }
        // The divider follows the left button, so hiding the left button leaves the right button
        // alone.
        subViewBinding.tvStandardNo.show(isShowLeftBtn)
        subViewBinding.vDivider.show(isShowLeftBtn)
        // A null label keeps the text defined in the layout.
        rightBtnText?.let {
            subViewBinding.tvStandardYes.text = it
        }

        leftBtnText?.let {
            subViewBinding.tvStandardNo.text = it
        }
    }

    override fun initListener() {
        subViewBinding.tvStandardNo.click {
            dismiss()
            onLeftClick?.invoke()
        }
        subViewBinding.tvStandardYes.click {
            dismiss()
            onRightClick?.invoke()
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the host has saved its state, but the
     * transaction may be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
