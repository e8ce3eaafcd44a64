/*
 * Binds one drug row of a Chinese prescription list by setting the whole DrugListDTO on the layout
 * and building the unit label in code.
 */
package com.dralerix.mdt.ui.treatment

import com.dralerix.mdt.R
import com.dralerix.mdt.bean.DrugListDTO
import com.dralerix.mdt.databinding.ItemMdtChinesePrescriptionInfoBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class ChineseMdtPrescriptionInfoAdapter(
    private val layoutId: Int = R.layout.item_mdt_chinese_prescription_info,
) : XBaseDataBindingAdapter<DrugListDTO, ItemMdtChinesePrescriptionInfoBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemMdtChinesePrescriptionInfoBinding,
        item: DrugListDTO,
        position: Int,
    ) {
        binding.data = item
        // A gram unit is shown as is; any other unit gets its transformG() total in grams
        // appended, e.g. unit "bag" and 10 gives "bag(共10g)", or "bag(共约10g)" when accurate() is
        // false.
        binding.tvUnitName.text = if (item.isUnitG()) {
            item.unit_name
        } else {
            "${item.unit_name}${if (item.accurate()) "(共${item.transformG()}g)" else "(共约${item.transformG()}g)"}"
        }
    }

}
