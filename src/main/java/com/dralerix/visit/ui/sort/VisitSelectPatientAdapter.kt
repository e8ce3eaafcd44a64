/*
 * Binds rows of chosen patients: each row shows the bean, its inquiry method and a status
 * background taken from the bean, and its delete view passes the row position to
 * onItemDeleteListener, which does the removal.
 */
package com.dralerix.visit.ui.sort

import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.xbaselib.ext.click
import com.dralerix.visit.R
import com.dralerix.visit.databinding.ItemSortSelectPatientBinding
import com.dralerix.xbaselib.adapter.XBaseGroupBindingAdapter

class VisitSelectPatientAdapter(private val layoutId: Int= R.layout.item_sort_select_patient) : XBaseGroupBindingAdapter<VisitPatientBean, ItemSortSelectPatientBinding>() {

    //通过index 删除选中的项数
    var onItemDeleteListener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(binding: ItemSortSelectPatientBinding, item: VisitPatientBean, position: Int) {
        binding.data = item
        binding.type = item.inquiry_method//问诊方式

        binding.tvStates.setBackgroundResource(item.inquiryBgResource)

        binding.delete.click {
            // Nothing is removed here; with no listener set, the click does nothing.
            onItemDeleteListener?.invoke(position)
        }
    }
}
