/*
 * Binds each RecordDateBean to one row of a slot list and reports row taps to onItemClickListener
 * as the row position. When numType is not 1, a tap on a full slot only shows a toast.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.R
import com.sysavan.patient.databinding.ItemRegistrationRecordBinding
import com.sysavan.patient.utils.click
import com.sysavan.patient.utils.show
import com.fh.baselib.entity.RecordDateBean
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.toast

/**
 * With numType 1, slots with no remaining number can still be tapped. layoutId defaults to
 * item_registration_record.
 */
class RegistrationRecordAdapter(val numType: Int, private val layoutId: Int = R.layout.item_registration_record) :
    XBaseDataBindingAdapter<RecordDateBean, ItemRegistrationRecordBinding>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemRegistrationRecordBinding,
        item: RecordDateBean,
        position: Int
    ) {
        binding.bean = item
        // Labels longer than two characters get a line break after the second character, so "ABCD"
        // shows as "AB" above "CD". Shorter labels are shown whole.
        binding.tvCategory.text =
            if (item.room_type_tex.length > 2) StringBuffer(item.room_type_tex).insert(2, "\n")
                .toString() else item.room_type_tex
        binding.tvTime.text =
            "${item.day} ${item.week_day}\n${item.start_time}-${item.end_time}"
        binding.tvResidue.text = "${item.category_text}\n剩余"
        binding.tvNumber.text = "${item.surplus_number}"
        // Shows the divider on every row but the last. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        binding.viewBorder.show(data.size - 1 != position)

        binding.root.click {
            // A surplus_number of 0 or below blocks the tap unless numType is 1.
            if (item.surplus_number < 1 && numType != 1) {
                "号源已约满，不可挂号".toast()
            } else {
                onItemClickListener?.invoke(position)
            }
        }
    }
}
