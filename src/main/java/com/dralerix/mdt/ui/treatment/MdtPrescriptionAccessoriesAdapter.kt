/*
 * Binds one prescription accessory row by putting the DrugListDTO on the layout and writing the
 * unit label by hand.
 */
package com.dralerix.mdt.ui.treatment

import com.dralerix.mdt.R
import com.dralerix.mdt.bean.DrugListDTO
import com.dralerix.mdt.databinding.ItemMdtPrescriptionAccessoriesBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class MdtPrescriptionAccessoriesAdapter(
    private val layoutId: Int = R.layout.item_mdt_prescription_accessories,
) : XBaseDataBindingAdapter<DrugListDTO, ItemMdtPrescriptionAccessoriesBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemMdtPrescriptionAccessoriesBinding,
        item: DrugListDTO,
        position: Int,
    ) {
        binding.data = item
        // When isUnitG() is false the label becomes unit_name plus the transformG() gram total in
        // parentheses, and accurate() chooses between the exact "(共…g)" and the approximate
        // "(共约…g)" wording.
        binding.tvUnitName.text = if (item.isUnitG()) {
            item.unit_name
        } else {
            "${item.unit_name}${if (item.accurate()) "(共${item.transformG()}g)" else "(共约${item.transformG()}g)"}"
        }
    }

}
