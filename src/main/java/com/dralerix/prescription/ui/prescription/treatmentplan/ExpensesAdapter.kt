/*
 * Binds one expense row per prescription and labels it with its 1-based position and process name.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemExpensesBinding
import com.dralerix.prescription.utils.NumberUtils
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class ExpensesAdapter(private val layoutId:Int = R.layout.item_expenses): XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO, ItemExpensesBinding>(){
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemExpensesBinding, item: PrescriptionDetailBean.PrescriptionsDTO, position: Int) {
        binding.data = item
        // Turns the 0-based position into a 1-based index, so position 0 passes 1 to
        // NumberUtils.intToChinese.
        val index = position + 1;
        // drug_type_id "5" is labelled "保健品" and any other value "处方", followed by the index and
        // drug_process_name in brackets.
        binding.tvPrescription.text = "${if(item.drug_type_id == "5") "保健品" else "处方"}${NumberUtils.intToChinese(index)}(${item.drug_process_name})"
    }
}
