/*
 * Binds each MedicineAdvice into an ItemMedicalAdviceBinding row using a layout supplied by the
 * caller, and flips the item's seleted flag when its row is tapped.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import com.dralerix.xbaselib.ext.click
import com.dralerix.prescription.bean.MedicineAdvice
import com.dralerix.prescription.databinding.ItemMedicalAdviceBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class MedicalAdviceAdapter(private val layoutId: Int) : XBaseDataBindingAdapter<MedicineAdvice, ItemMedicalAdviceBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemMedicalAdviceBinding, item: MedicineAdvice, position: Int) {
        binding.advice = item
        // Debounced click toggles the selection state of this advice
        binding.root.click(1000L) {
            item.seleted = !item.seleted
            // Redraws every row, since only the model flag changed and the bound views must pick
            // it up.
            notifyDataSetChanged()
        }
    }
}
