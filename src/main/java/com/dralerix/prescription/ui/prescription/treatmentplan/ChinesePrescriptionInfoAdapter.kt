/*
 * Binds one herbal-prescription drug row and styles it from the item's show_status and from a
 * comparison with a previous version of the same drug. Callers feed setUpdateDrugId and
 * setOldDrugList before binding, since onBindViewHolder reads both lists on each bind. Rows whose
 * drug_id is in the update list are compared field by field with the first old entry sharing that
 * id. Changed fields turn orange, and a removed decoction is struck through.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.graphics.Paint
import android.text.TextUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemChinesePrescriptionInfoBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource

class ChinesePrescriptionInfoAdapter(private val layoutId: Int = R.layout.item_chinese_prescription_info) :
    XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO, ItemChinesePrescriptionInfoBinding>() {

    /**
     * Ids of drugs to compare against oldDrugList; if it is empty, no row is diffed.
     */
    var updateDrugIds: MutableList<String> = mutableListOf()
    /**
     * Previous drug entries, matched to current items only by drug_id.
     */
    val oldDrugList: MutableList<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO> = mutableListOf()

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Replaces the contents rather than the list object, so the field reference stays the same;
     * the adapter does not refresh itself here.
     */
    fun setUpdateDrugId(updateDrug: List<String>) {
        updateDrugIds.clear()
        updateDrugIds.addAll(updateDrug)
    }

    fun setOldDrugList(drugList: List<PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO>) {
        oldDrugList.clear()
        oldDrugList.addAll(drugList)
    }

    override fun onBindViewHolder(
        binding: ItemChinesePrescriptionInfoBinding,
        item: PrescriptionDetailBean.PrescriptionsDTO.PrescriptionItemsDTO.DrugListDTO,
        position: Int
    ) {
        binding.data = item
        // Gram units show the plain name; other units append the gram total, e.g. unit "袋" with
        // transformG() 10 gives "袋(共10g)", or "袋(共约10g)" when accurate() is false.
        binding.tvUnitName.text =
            if (item.isUnitG())
                item.unit_name
            else
                "${item.unit_name}(${if (item.accurate()) "共${item.transformG()}g" else "共约${item.transformG()}g"})"
        // Status "1" strikes through all four fields; status "2" colours them orange. Other values
        // leave the row in its default style.
        binding.tvShowName.resetStatusStyle()
        // Resetting comes first because a recycled view may still carry strike or colour from an
        // earlier row.
        binding.tvDrugNum.resetStatusStyle()
        binding.tvUnitName.resetStatusStyle()
        binding.tvDecoctionName.resetStatusStyle()
        if (!item.show_status.isNullOrEmpty()) {
            when {
                TextUtils.equals("1", item.show_status) -> {
                    // Paint flags are OR-ed in here after the style has been reset above.
                    binding.tvShowName.paintFlags = binding.tvShowName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvDrugNum.paintFlags = binding.tvDrugNum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvUnitName.paintFlags = binding.tvUnitName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvDecoctionName.paintFlags =
                        binding.tvDecoctionName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                TextUtils.equals("2", item.show_status) -> {
                    binding.tvShowName.setTextColorResource(R.color.color_FF6300)
                    binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
                    binding.tvUnitName.setTextColorResource(R.color.color_FF6300)
                    binding.tvDecoctionName.setTextColorResource(R.color.color_FF6300)
                }
            }
        }
        // This diff runs after the status styling, so its orange or strike can stack on top of it.
        if (updateDrugIds.isNotEmpty() && updateDrugIds.contains(item.drug_id)) {
            val oldDrug = oldDrugList.filter {
                it.drug_id == item.drug_id
            }
            // Only the first old entry with a matching id is compared; if none matches, the row
            // keeps its status styling.
            if (oldDrug.isNotEmpty()) {
                if (!TextUtils.equals(item.show_name, oldDrug[0].show_name)) {
                    binding.tvShowName.setTextColorResource(R.color.color_FF6300)
                }
                if (!TextUtils.equals(item.drug_num, oldDrug[0].drug_num)) {
                    binding.tvDrugNum.setTextColorResource(R.color.color_FF6300)
                }
                if (!TextUtils.equals(item.unit_name, oldDrug[0].unit_name)) {
                    binding.tvUnitName.setTextColorResource(R.color.color_FF6300)
                }
                // An old decoction that is now empty counts as removed and is struck through; any
                // other difference is coloured orange.
                if (!oldDrug[0].decoction_name.isNullOrEmpty() && item.decoction_name.isNullOrEmpty()) {
                    binding.tvDecoctionName.paintFlags =
                        binding.tvDecoctionName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else if (!TextUtils.equals(item.decoction_name, oldDrug[0].decoction_name)) {
                    binding.tvDecoctionName.setTextColorResource(R.color.color_FF6300)
                }
            }
        }
    }
}
