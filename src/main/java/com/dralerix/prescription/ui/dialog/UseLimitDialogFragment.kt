/*
 * Bottom sheet for choosing a usage range among the codes "1" to "4". setData stores the current
 * code and initViews highlights its option. Tapping any option reports that code to
 * onLimitSelectListener and closes the sheet.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import android.widget.TextView
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDialogUselimitBinding
import com.dralerix.xbaselib.dialog.XBaseBottomDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.setTextColorResource

/**
 *可用范围
 */
class UseLimitDialogFragment : XBaseBottomDialogFragment<FragmentDialogUselimitBinding>() {

    /**
     * Defaults to "1"; set it through setData before the view is built, since initViews reads it
     * once.
     */
    var limit = "1"

    //监听回调
    var onLimitSelectListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    fun setData(limit: String) {
        this.limit = limit
    }

    override fun initViews() {
        // A code outside "1".."4" matches no branch, so no option is highlighted.
        when (limit) {
            "1" -> {
                showLimit(subViewBinding.tvLimit1)
            }
            "2" -> {
                showLimit(subViewBinding.tvLimit2)
            }
            "3" -> {
                showLimit(subViewBinding.tvLimit3)
            }
            "4" -> {
                showLimit(subViewBinding.tvLimit4)
            }
        }
    }

    /**
     * Only restyles the given view; nothing resets the other options.
     */
    private fun showLimit(text: TextView) {
        text.setBackgroundResource(R.drawable.bg_shape_blue_8)
        text.setTextColorResource(R.color.white)
    }

    override fun initListener() {
        subViewBinding.run {
            tvLimit1.click {
                // With no listener set, the tap only closes the sheet.
                onLimitSelectListener?.let { it("1") }
                dismiss()
            }
            tvLimit2.click {
                onLimitSelectListener?.let { it("2") }
                dismiss()
            }
            tvLimit3.click {
                onLimitSelectListener?.let { it("3") }
                dismiss()
            }
            tvLimit4.click {
                onLimitSelectListener?.let { it("4") }
                dismiss()
            }
        }
    }

}
