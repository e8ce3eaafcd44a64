/*
 * Binds one drug per row and marks a row selected when any entry in selectList has the same
 * sub_drug_id. The add button's label, colour, background and icon follow that mark. Taps pass the
 * item and mark to the host's callbacks. Nothing here changes selectList, so the host must update
 * it and rebind rows.
 */
package com.dralerix.prescription.ui.prescription.empirical

import androidx.annotation.LayoutRes
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemEmpiricalPresciptionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class EmpiricalPrescriptionAdapter( @LayoutRes private val layoutId: Int = R.layout.item_empirical_presciption) : XBaseDataBindingAdapter<XDrugBean, ItemEmpiricalPresciptionBinding>() {

    var onAddClick: ((XDrugBean, Boolean) -> Unit)? = null

    var onDetailsClick: ((XDrugBean, Boolean) -> Unit)? = null

    /**
     * Matching is by sub_drug_id, not object identity, so a separate bean for the same drug still
     * counts as selected.
     */
    var selectList: ArrayList<XDrugBean> = arrayListOf()

    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(
        binding: ItemEmpiricalPresciptionBinding,
        item: XDrugBean,
        position: Int
    ) {
        binding.drug = item

        // The click lambdas below capture this value, so a tap reports the state from the row's
        // last bind.
        val isSelect = selectList.indexOfFirst {
            it.sub_drug_id == item.sub_drug_id
        } != -1

        binding.tvAdd.text = if (isSelect) "移出处方" else "加入处方"
        binding.tvAdd.setTextColorResource(if (isSelect) R.color.base_text_65 else R.color.colorPrimary)
        binding.tvAdd.setBackgroundResource(if (isSelect) R.drawable.empirical_remove_selector else R.drawable.empirical_add_selector)
        binding.tvAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isSelect) R.drawable.ic_empirical_remove else R.drawable.ic_empirical_add, 0, 0, 0)

        // The taboo badge appears only when taboo is non-null and non-empty.
        binding.tvTaboo.show(!item.taboo.isNullOrEmpty())

        binding.tvDetails.click {
            onDetailsClick?.invoke(item, isSelect)
        }

        binding.tvAdd.click {
            onAddClick?.invoke(item, isSelect)
        }

    }

}
