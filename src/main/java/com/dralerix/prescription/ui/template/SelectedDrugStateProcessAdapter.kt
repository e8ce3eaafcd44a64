/*
 * Row adapter for drug states with single selection. A tap clears every selected flag in data,
 * marks the tapped bean and redraws all rows. It then reports the position through
 * onItemClickListener, which XTemplateListActivity uses to reload its common templates.
 */
package com.dralerix.prescription.ui.template

import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.databinding.ItemTemplateDrugProcessBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click

class SelectedDrugStateProcessAdapter(
    private val layoutId: Int
) : XBaseDataBindingAdapter<DrugStateBean, ItemTemplateDrugProcessBinding>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemTemplateDrugProcessBinding,
        item: DrugStateBean,
        position: Int
    ) {
        binding.position = position
        binding.stateBean = item

        binding.tvProcessName.click {
            data.filter { it.selected }.forEach { it.selected = false }
            data[position].selected = true
            notifyDataSetChanged()
            // The callback runs after the refresh, so the listener already sees the new selection
            // in data.
            onItemClickListener?.invoke(position)
        }
        binding.executePendingBindings()
    }
}
