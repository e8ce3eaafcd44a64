/*
 * Debounced toggle for the history editor on the ordonnance screen. Each accepted click flips
 * etHistory between a disabled four-line collapsed view and an enabled, effectively unlimited
 * expanded view, and updates the label and arrow icon to match. The state is read from the label
 * text, so any label other than the collapse text counts as collapsed and the next click expands.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View

import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding

import kotlin.jvm.internal.Ref

/**
 * 过滤时间内频繁点击
 * @param clickView 需要设置监听的View
 * @param intervalTime 过滤频繁点击的间隔时间
 */
class HistoryExpandClickListener(
    private val clickView: View,
    private val intervalTime: Long,
    private val lastTime: Ref.LongRef,
    private val binding: ActivityOrdonnanceBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tmpTime = System.currentTimeMillis()
        // Clicks within intervalTime of the last accepted one are dropped; lastTime is shared, so
        // every listener holding the same ref is throttled together.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // clickView serves only as the run receiver; everything inside works on binding.
            clickView.run {
                // Read the toggle state once, before the label is changed below
                val expanded = binding.tvHistoryCheck.text == "收起"
                // Collapsed shows four lines; 10000 acts as no practical limit once expanded.
                binding.etHistory.maxLines =
                    if (expanded) 4 else 10000
                // The field can be edited only after expanding; collapsing disables it.
                binding.etHistory.isEnabled =
                    !expanded
                // Cursor goes to the start when collapsing and to the end of the text when
                // expanding.
                binding.etHistory.setSelection(if (expanded) 0 else binding.etHistory.text.length)
                // The label text is the only record of the toggle state, so it must stay in step
                // with the check above.
                binding.tvHistoryCheck.text = if (expanded) "展开" else "收起"
                binding.tvHistoryCheck.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (expanded) R.drawable.icon_kf_down else R.drawable.icon_kf_up,
                    0
                )
            }
        }
    }
}
