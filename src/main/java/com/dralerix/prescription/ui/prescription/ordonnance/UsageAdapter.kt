/*
 * Shows UsageBean rows and makes a tapped row the only selected one. A tap on a row's name clears
 * every selected flag, marks that row, passes its position to onItemSelectedListener and redraws
 * the list.
 */
package com.dralerix.prescription.ui.prescription.ordonnance

import android.view.View
import com.dralerix.common.bean.UsageBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemUsageBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class UsageAdapter(private val layoutId: Int = R.layout.item_usage) :
    XBaseDataBindingAdapter<UsageBean, ItemUsageBinding>() {

    // 选项选择监听处理
    var onItemSelectedListener: ((position: Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemUsageBinding, item: UsageBean, position: Int) {
        binding.usageBean = item

        // 点击某一个
        binding.tvName.setOnClickListener(
            object : View.OnClickListener {
                // Each bound row gets its own listener object, so the throttle below counts taps
                // per row, not across the list.
                var lastTime = 0L
                val intervalTime = 1000L

                override fun onClick(v: View) {
                    val tmpTime = System.currentTimeMillis()
                    // Taps within one second of the last accepted tap on this row are ignored;
                    // e.g. a tap at 1500 ms after one at 1000 ms is dropped, since 500 is not
                    // above 1000.
                    if (tmpTime - lastTime > intervalTime) {
                        lastTime = tmpTime
                        // 将选择的前置为false
                        data.filter { it.selected }.forEach { it.selected = false }
                        data[position].selected = true
                        onItemSelectedListener?.invoke(position)
                        // A full refresh is needed so the row that was selected before also
                        // redraws with its cleared flag.
                        notifyDataSetChanged()
                    }
                }
            }
        )
        binding.executePendingBindings()
    }

}
