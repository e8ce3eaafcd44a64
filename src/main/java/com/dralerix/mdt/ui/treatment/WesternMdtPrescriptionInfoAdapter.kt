/*
 * Binds each DrugListDTO to a western prescription info row through data binding, using the layout
 * given to the constructor.
 */
package com.dralerix.mdt.ui.treatment

import androidx.annotation.LayoutRes
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.DrugListDTO
import com.dralerix.mdt.databinding.ItemMdtWesternPrescriptionInfoBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class WesternMdtPrescriptionInfoAdapter(
    @LayoutRes private
    val layoutId: Int = R.layout.item_mdt_western_prescription_info
) : XBaseDataBindingAdapter<DrugListDTO, ItemMdtWesternPrescriptionInfoBinding>() {
    /**
     * The layout can be swapped, but it must still produce an
     * ItemMdtWesternPrescriptionInfoBinding.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemMdtWesternPrescriptionInfoBinding,
        item: DrugListDTO,
        position: Int
    ) {
        binding.setData(item)
    }

}
