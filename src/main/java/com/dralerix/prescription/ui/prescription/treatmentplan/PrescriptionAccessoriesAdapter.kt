/*
 * Binds each auxiliary-material row of a prescription, showing its unit with a gram total and
 * styling the name, quantity and unit views by the item's show status. Two lists held by the
 * adapter are set from outside through setUpdateFLId and setOldAuxiliaryList. They mark fields of
 * just-updated items that differ from their earlier copy. Changes to them reach only rows bound
 * afterwards. Status styling runs before the comparison, so its orange colour can add to a row
 * already struck through.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.graphics.Paint
import android.text.TextUtils

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemPrescriptionAccessoriesBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource

/**
 * The layout id defaults to the accessories item layout and is what getLayoutId returns.
 */
class PrescriptionAccessoriesAdapter(
    private val layoutId: Int = R.layout.item_prescription_accessories
) :
    XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO, ItemPrescriptionAccessoriesBinding>() {

    /**
     * Ids of items just updated; only an item whose auxiliary_id is listed here is compared
     * against oldAuxiliaryList.
     */
    var updateFLIds: MutableList<String> = mutableListOf()
    /**
     * Earlier copies of items, matched to the bound item by auxiliary_id.
     */
    val oldAuxiliaryList =
        mutableListOf<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Replaces the whole list rather than appending, so ids from an earlier update do not linger.
     */
    fun setUpdateFLId(drugId: List<String>) {
        updateFLIds.clear()
        updateFLIds.addAll(drugId)
    }

    /**
     * Replaces the earlier copies entirely; duplicates of one auxiliary_id are kept, but only the
     * first is compared.
     */
    fun setOldAuxiliaryList(drugList: List<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO>) {
        oldAuxiliaryList.clear()
        oldAuxiliaryList.addAll(drugList)
    }

    override fun onBindViewHolder(
        binding: ItemPrescriptionAccessoriesBinding,
        item: PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.AuxiliaryListDTO,
        position: Int
    ) {
        binding.data = item
        // Units already in grams show the name alone; other units append the total from
        // transformG(), with 约 added when accurate() is false.
        binding.tvUnitName.text = if (item.isUnitG) {
            item.unit_name
        } else {
            "${item.unit_name}${if (item.accurate()) "(共${item.transformG()}g)" else "(共约${item.transformG()}g)"}"
        }

        // Status "1" adds strike-through and "2" colours the row; any other or empty value leaves
        // the views with their default style. Flags and colours are reset first, so a recycled view
        // does not carry them into a later row.
        binding.tvShowName.resetStatusStyle()
        binding.tvDrugNum.resetStatusStyle()
        binding.tvUnitName.resetStatusStyle()
        if (!item.show_status.isNullOrEmpty()) {
            if (TextUtils.equals("1", item.show_status)) {
                //展示删除中样式
                binding.tvShowName.paintFlags =
                    binding.tvShowName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvDrugNum.paintFlags =
                    binding.tvDrugNum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvUnitName.paintFlags =
                    binding.tvUnitName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else if (TextUtils.equals("2", item.show_status)) {
                //展示修改中样式
                binding.tvShowName.setTextColorResource(R.color.color_FF6300)
                binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
                binding.tvUnitName.setTextColorResource(R.color.color_FF6300)
            }
        }

        //刚更新的处方辅料
        if (updateFLIds.isNotEmpty() && updateFLIds.contains(item.auxiliary_id)) {
            // Each field whose text differs from the first old copy turns orange; with no old copy
            // nothing changes, and equal texts, both null included, keep the colour from the
            // status step.
            oldAuxiliaryList.filter { it.auxiliary_id == item.auxiliary_id }.apply {
                if (this.isNotEmpty()) {
                    if (!TextUtils.equals(item.show_name, this[0].show_name))
                        binding.tvShowName.setTextColorResource(R.color.color_FF6300)
                    if (!TextUtils.equals(item.drug_num, this[0].drug_num))
                        binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
                    if (!TextUtils.equals(item.unit_name, this[0].unit_name))
                        binding.tvUnitName.setTextColorResource(R.color.color_FF6300)
                }
            }
        }
    }
}
