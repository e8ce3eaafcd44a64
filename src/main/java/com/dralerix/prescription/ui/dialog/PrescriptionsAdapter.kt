/*
 * Binds each prescription entry to a row that shows a numbered label built from its position and
 * drug type, then its type name and amount.
 */
package com.dralerix.prescription.ui.dialog

import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemDrugNumPrescriptionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class PrescriptionsAdapter(private val layoutId: Int):
    XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO, ItemDrugNumPrescriptionBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemDrugNumPrescriptionBinding,
        item: PrescriptionDetailBean.PrescriptionsDTO,
        position: Int
    ) {
        // The label comes from XCommonUtil using the row index and drug type id, followed by a
        // full-width colon.
        binding.tvPrescriptionNum.text = "${XCommonUtil.getOrdonnanceNo(position, item.drug_type_id)}："
        // Two spaces separate the type name from the amount.
        binding.tvPrescriptionType.text = "${item.drug_type_name}  ${item.drug_money}"
    }
}
