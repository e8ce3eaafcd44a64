/*
 * Lists special-period strings, highlights the one equal to specialPeriod and reports taps to
 * onItemSelectedListener. A tap does not change specialPeriod here, so the owner must set it and
 * rebind the rows for the highlight to move.
 */
package com.dralerix.mdt.ui.consultation.edit

import android.text.TextUtils
import android.view.View
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.ItemSpecialPeriodBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class SpecialPeriodAdapter(private val layoutId: Int = R.layout.item_special_period) :
    XBaseDataBindingAdapter<String, ItemSpecialPeriodBinding>() {

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(
        binding: ItemSpecialPeriodBinding,
        item: String,
        position: Int
    ) {
        binding.setData(item);

        // Every row is set to one background or the other, so a recycled row that was highlighted
        // is reset when its new item no longer matches.
        if (TextUtils.equals(specialPeriod, item)) {
            binding.tvSpecialName.setBackgroundResource(R.drawable.bg_inquiry_yes)
        } else {
            binding.tvSpecialName.setBackgroundResource(R.drawable.bg_inquiry_no)
        }

        SingleClickUtil.proxyOnClickListener(binding.tvSpecialName, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                onItemSelectedListener?.invoke(item)
            }
        })
    }

    /**
     * Compared against each item only during binding, so changing it alone does not redraw the
     * rows.
     */
    var specialPeriod = ""

    var onItemSelectedListener: ((special: String) -> Unit)? = null
}
