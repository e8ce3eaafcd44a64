/*
 * Binds each DrugStateBean into a row, and a tap on its process name makes it the only selected
 * bean. The tap clears every selected flag in data, marks the tapped bean, and redraws all rows so
 * their checked state follows the beans.
 */
package com.dralerix.prescription.ui.template

import android.content.Context

import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.databinding.ItemSelectedDrugProcessBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click

class SelectedDrugProcessAdapter(
    private val layoutId: Int,
    val mContext: Context
) : XBaseDataBindingAdapter<DrugStateBean, ItemSelectedDrugProcessBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemSelectedDrugProcessBinding, item: DrugStateBean, position: Int) {
        binding.apply {
            stateBean = item
            // Single selection: clear the previous choice, then select the tapped item
            tvProcessName.click {
                data.filter { it.selected }.forEach { it.selected = false }
                data[position].selected = true
                // A full refresh is needed because the row that was selected before may be
                // anywhere in the list.
                notifyDataSetChanged()
            }
        }
        binding.executePendingBindings()
    }
}
