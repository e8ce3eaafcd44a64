/*
 * Binds each drug row of a prescription detail into the item layout, picking the manufacturer line
 * by drugTpyeId, styling the row by show_status, and marking fields that differ from an earlier
 * drug list. setUpdateDrugId and setOldDrugList replace the contents of the two shared lists that
 * onBindViewHolder reads, so they must be filled before rows are bound or rebound for the change
 * marks to appear. Change marks are applied after the status style, so they add orange text on top
 * of it.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.graphics.Paint
import android.text.TextUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemWesternPrescriptionInfoBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class WesternPrescriptionInfoAdapter(
    private val layoutId: Int = R.layout.item_western_prescription_info,
    var drugTpyeId: String
) : XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO, ItemWesternPrescriptionInfoBinding>() {

    /**
     * Holds the sub_drug_id values whose rows are compared field by field with oldDrugList; an
     * empty list turns the comparison off.
     */
    var updateDrugIds: MutableList<String> = mutableListOf()
    /**
     * Holds the earlier drug entries, looked up by sub_drug_id during binding.
     */
    val oldDrugList: MutableList<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO> =
        mutableListOf()

    override fun getLayoutId(): Int = layoutId

    fun setUpdateDrugId(updateDrug: List<String>) {
        updateDrugIds.clear()
        updateDrugIds.addAll(updateDrug)
    }

    fun setOldDrugList(drugList: List<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO>) {
        oldDrugList.clear()
        oldDrugList.addAll(drugList)
    }

    override fun onBindViewHolder(
        binding: ItemWesternPrescriptionInfoBinding,
        item: PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO,
        position: Int
    ) {
        binding.data = item

        // When drugTpyeId is "6", the label is joined with formula_process, so a formula_process
        // of "X" shows "加工方式：X". Any other id shows produce_merchant.
        binding.tvManufactor.text = if (drugTpyeId == "6") {
            "加工方式：" + item.formula_process
        } else {
            item.produce_merchant
        }

        // The divider is hidden only on the last row. With three items, positions 0 and 1 show it
        // and position 2 hides it.
        binding.vDivider.show(position != data.size - 1)

        // Paint flags and colours are reset first, so a reused view does not keep strikethrough or
        // orange text from an earlier row.
        binding.tvDrugName.resetStatusStyle()
        binding.tvDrugNum.resetStatusStyle()
        binding.tvNum.resetStatusStyle()
        binding.tvUsage.resetStatusStyle()
        when {
            // Status "1" strikes the row through and status "2" turns it orange; any other status
            // keeps the default style.
            TextUtils.equals("1", item.show_status) -> {
                binding.tvDrugName.paintFlags =
                    binding.tvDrugName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvDrugNum.paintFlags =
                    binding.tvDrugNum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvNum.paintFlags = binding.tvNum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvUsage.paintFlags =
                    binding.tvUsage.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            TextUtils.equals("2", item.show_status) -> {
                binding.tvDrugName.setTextColorResource(R.color.color_FF6300)
                binding.tvNum.setTextColorResource(R.color.color_FF6300)
                binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
                binding.tvUsage.setTextColorResource(R.color.color_FF6300)
            }
        }

        // Only the first earlier entry with the same sub_drug_id is compared, and each differing
        // field turns orange on its own.
        if (updateDrugIds.isNotEmpty() && updateDrugIds.contains(item.sub_drug_id)) {
            val oldDrug = oldDrugList.filter { it.sub_drug_id == item.sub_drug_id }
            if (!TextUtils.equals(oldDrug[0].show_name, item.show_name)) {
                binding.tvDrugName.setTextColorResource(R.color.color_FF6300)
            }
            if (!TextUtils.equals(oldDrug[0].drug_num, item.drug_num)) {
                binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
            }
            if (!TextUtils.equals(oldDrug[0].unit_name, item.unit_name)) {
                binding.tvNum.setTextColorResource(R.color.color_FF6300)
            }
            when {
                // If the earlier usage text was empty, this branch does nothing and the text
                // comparison below still runs.
                oldDrug[0].use_limit_text.isNullOrEmpty() -> {

                }

                // If the earlier usage text was present but the new one is empty, the usage is
                // struck through, and the return skips the colour check below.
                item.use_limit_text.isNullOrEmpty() -> {
                    binding.tvUsage.paintFlags =
                        binding.tvUsage.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    return
                }
            }
            // This is reached when both usage texts are present, or when only the earlier one is
            // empty. Any difference turns the usage orange.
            if (!TextUtils.equals(oldDrug[0].use_limit_text, item.use_limit_text)) {
                binding.tvUsage.setTextColorResource(R.color.color_FF6300)
            }
        }
    }
}
