/*
 * Binds each DrugSortBean to a row by writing only its name into tvName. getLayoutId returns
 * whichever layout id the constructor received, item_drug_sort by default.
 */
package com.dralerix.prescription.ui.conversion.drugsort

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.DrugSortBean
import com.dralerix.prescription.databinding.ItemDrugSortBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class DrugSortAdapter(private val layoutId: Int = R.layout.item_drug_sort) :
    XBaseDataBindingAdapter<DrugSortBean, ItemDrugSortBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemDrugSortBinding, item: DrugSortBean, position: Int) {
        binding.tvName.text = item.name
    }
}
