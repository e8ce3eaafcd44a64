/*
 * Binds each XDrugBean row to its name and a line "sale_price * grams g = price 元". XDrugUtil
 * computes the grams and price from the particleDoseBean supplied at construction and the argument
 * "2".
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemDrugDetailsBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class DrugPriceDetailsAdapter constructor(
    private val layoutId: Int = R.layout.item_drug_details,
    val particleDoseBean: ParticleDoseBean
) : XBaseDataBindingAdapter<XDrugBean, ItemDrugDetailsBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemDrugDetailsBinding, item: XDrugBean, position: Int) {
        binding.tvName.text = item.show_name
        // For example, sale_price 0.5 with showDrugNum 10 renders "0.5 * 10g = … 元"; the price
        // comes from singleDrugPrice and is not multiplied out here.
        binding.tvPrice.text = "${item.sale_price} * ${XDrugUtil.showDrugNum(item, "2", particleDoseBean)}g = ${XDrugUtil.singleDrugPrice(item, "2", particleDoseBean)} 元"
    }
}
