/*
 * Binds each WaitInfo to one treatment-plan row, choosing which labels, sections and drug layout
 * appear from doctor_type and drug_process_id. When drug_process_id is "3", "4" or "10", the
 * accessories and medical-advice sections are hidden and drugs go into a vertical list through
 * WesternMdtPrescriptionInfoAdapter. Any other value shows drugs in a wrapping Flexbox grid
 * through ChineseMdtPrescriptionInfoAdapter, plus a second grid for auxiliary items when there are
 * any. The physician signature is loaded with Glide. New child adapters and layout managers are
 * created on every bind.
 */
package com.dralerix.mdt.ui.treatment

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.DrugListDTO
import com.dralerix.mdt.bean.WaitInfo
import com.dralerix.mdt.databinding.ItemMdtTreatmentPlanBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.visible

/**
 * layoutId defaults to item_mdt_treatment_plan, and context is passed to Glide and to each layout
 * manager this adapter creates.
 */
class MdtTreatmentPlanAdapter(
    private val layoutId: Int = R.layout.item_mdt_treatment_plan,
    val context: Context
) : XBaseDataBindingAdapter<WaitInfo, ItemMdtTreatmentPlanBinding>() {

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(binding: ItemMdtTreatmentPlanBinding, item: WaitInfo, position: Int) {
        binding.bean = item
        // The prescription number is built by XCommonUtil.getOrdonnanceNo from the row position
        // and drug_type_id, then prefixed with a middle dot.
        binding.tvPrescriptionNum.text = "·" + XCommonUtil.getOrdonnanceNo(position, item.drug_type_id)
        binding.tvPrescriptionType.text = item.yaoType()

        // doctor_type 3 shows the diagnosis pair and hides disease and syndrome; any other value,
        // null included, does the reverse.
        binding.tvDiagnosisInfo.show(item.doctor_type == 3)
        binding.tvDiagnosis.show(item.doctor_type == 3)
        binding.tvDiseaseInfo.show(item.doctor_type != 3)
        binding.tvDisease.show(item.doctor_type != 3)
        binding.tvSyndromeInfo.show(item.doctor_type != 3)
        binding.tvSyndrome.show(item.doctor_type != 3)
        // These three codes are checked again before the drug list is set up, so both checks must
        // keep the same set. For other codes, llytAccessoriesInfo is made visible here but may
        // still be hidden below when there are no auxiliary items.
        if (TextUtils.equals("3", item.drug_process_id)
            || TextUtils.equals("4", item.drug_process_id)
            || TextUtils.equals("10", item.drug_process_id)
        ) {
            binding.llytAccessoriesInfo.gone()
            binding.tvMedicalAdviceInfo.gone()
            binding.tvMedicalAdvice.gone()
        } else {
            binding.llytAccessoriesInfo.visible()
            binding.tvMedicalAdviceInfo.visible()
            binding.tvMedicalAdvice.visible()
        }
        // tvDiagnosis and tvDisease both show getDiseaseInfo, so whichever one doctor_type leaves
        // visible shows the same text.
        binding.tvDiagnosis.text = item.getDiseaseInfo()
        binding.tvDisease.text = item.getDiseaseInfo()
        binding.tvSyndrome.text = item.getSyndromeInfo()
        binding.tvUsage.text = item.getUsageInfo()
        binding.tvMedicalAdvice.text = item.getDoctorAdvice()

        // The signature is loaded only when present, and an empty or null value clears
        // imageDoctor.
        if (!item.physician_sign.isNullOrEmpty()) {
            Glide.with(context).load(item.physician_sign).into(binding.imageDoctor)
        } else {
            // Clearing cancels any pending load, so a recycled row can't keep or later receive the
            // previous item's signature.
            Glide.with(context).clear(binding.imageDoctor)
            binding.imageDoctor.setImageDrawable(null)
        }

        val drugsList: MutableList<DrugListDTO> = ArrayList()

        if (!item.getDrugList().isNullOrEmpty()) {
            drugsList.addAll(item.getDrugList()!!)
        }

        if (!TextUtils.equals("3", item.drug_process_id)
            && !TextUtils.equals("4", item.drug_process_id)
            && !TextUtils.equals("10", item.drug_process_id)
        ) {

            val chinesePrescriptionInfoAdapter = ChineseMdtPrescriptionInfoAdapter()
            chinesePrescriptionInfoAdapter.setShowEmptyView(false)
            // setData is skipped for a null or empty drug list, so the new adapter is left without
            // data.
            if (!item.getDrugList().isNullOrEmpty()) {
                chinesePrescriptionInfoAdapter.setData(item.getDrugList())
            }
            // Row direction with wrapping and start alignment lays the drugs out left to right and
            // starts a new line when the width runs out.
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START

            binding.rvPrescription.layoutManager = flexboxLayoutManager
            binding.rvPrescription.adapter = chinesePrescriptionInfoAdapter
            // The accessories section stays visible only when prescription_items exists and its
            // auxiliaryList is non-empty; otherwise the else branch hides it.
            if (item.prescription_items != null && !item.prescription_items!!.auxiliaryList.isNullOrEmpty()) {
                binding.llytAccessoriesInfo.visible()
                val flexboxLayoutManager2 = FlexboxLayoutManager(context)
                flexboxLayoutManager2.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager2.flexDirection = FlexDirection.ROW
                flexboxLayoutManager2.justifyContent = JustifyContent.FLEX_START
                flexboxLayoutManager2.alignItems = AlignItems.FLEX_START
                binding.rvAccessories.layoutManager = flexboxLayoutManager2
                val prescriptionAccessoriesAdapter = MdtPrescriptionAccessoriesAdapter()
                prescriptionAccessoriesAdapter.setShowEmptyView(false)
                if (item.prescription_items != null && !item.prescription_items!!.auxiliaryList.isNullOrEmpty()) {
                    prescriptionAccessoriesAdapter.setData(item.prescription_items!!.auxiliaryList)
                }
                binding.rvAccessories.adapter = prescriptionAccessoriesAdapter
            } else {
                binding.llytAccessoriesInfo.gone()
            }
        } else {
            // Codes "3", "4" and "10" use a LinearLayoutManager, which is vertical by default, so
            // each drug gets its own full-width line.
            val westernPrescriptionInfoAdapter = WesternMdtPrescriptionInfoAdapter()
            westernPrescriptionInfoAdapter.setShowEmptyView(false)
            if (!item.getDrugList().isNullOrEmpty()) {
                westernPrescriptionInfoAdapter.setData(item.getDrugList())
            }
            binding.rvPrescription.layoutManager = LinearLayoutManager(context)
            binding.rvPrescription.adapter = westernPrescriptionInfoAdapter
        }
    }
}
