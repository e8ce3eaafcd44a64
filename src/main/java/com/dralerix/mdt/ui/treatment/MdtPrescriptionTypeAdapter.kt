/*
 * Binds one prescription row from a WaitInfo and labels it with a number taken from its list
 * position and drug type, followed by a description of its drug process.
 */
package com.dralerix.mdt.ui.treatment

import com.dralerix.common.utils.XCommonUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.WaitInfo
import com.dralerix.mdt.bean.def.MedicinesStateTypeDef
import com.dralerix.mdt.databinding.ItemMdtPrescriptionTypeBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class MdtPrescriptionTypeAdapter(private val layoutId: Int = R.layout.item_mdt_prescription_type) :
    XBaseDataBindingAdapter<WaitInfo, ItemMdtPrescriptionTypeBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemMdtPrescriptionTypeBinding,
        item: WaitInfo,
        position: Int,
    ) {
        binding.data=item
        // The adapter position feeds getOrdonnanceNo, so the label depends on where the row sits
        // in the list. A new MedicinesStateTypeDef is created on every bind to look up the
        // description shown in parentheses.
        binding.tvPrescriptionNum.text =
            "${XCommonUtil.getOrdonnanceNo(position, item.drug_type_id)}(${
                MedicinesStateTypeDef().getDrugTypeDesc(
                    item.drug_process_id
                )
            })"
    }

}
