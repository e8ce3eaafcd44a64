/*
 * Binds each OrdonnanceBean in a charge list to a row, setting a numbered name and a price formula
 * text. The name comes from XCommonUtil.getOrdonnanceNo using the row position and drug type. The
 * price text is built from the bean's price methods and XDrugUtil helpers, all fed the shared
 * particleDoseBean. That bean is read at bind time, so replacing it affects only rows bound
 * afterwards.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemChargeDrugBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show

/**
 * @Description 收费药品列表
 */
class ChargeDrugAdapter(private val layoutId: Int = R.layout.item_charge_drug, var particleDoseBean: ParticleDoseBean) :
    XBaseDataBindingAdapter<OrdonnanceBean, ItemChargeDrugBinding>() {
    /**
     * Returns the constructor's layout, item_charge_drug by default; any other layout passed in
     * must still generate ItemChargeDrugBinding.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemChargeDrugBinding,
        bean: OrdonnanceBean,
        position: Int
    ) {
        binding.bean = bean
        // A non-empty process name is appended in brackets after the number; if drug is null the
        // elvis falls back to the number with a null type id.
        binding.tvName.text = bean.drug?.run {
            if (this.drug_process_name.isNullOrEmpty()) {
                XCommonUtil.getOrdonnanceNo(position, drug_type_id)
            } else {
                "${XCommonUtil.getOrdonnanceNo(position, drug_type_id)}(${drug_process_name})"
            }
        } ?: XCommonUtil.getOrdonnanceNo(position, bean.drug?.drug_type_id)
        "bean-->drug:${bean.drug}".logi()
        // The drug label lets inner code reach the drug as this@drug, since inside tvPrice.run
        // plain this is the TextView; with no drug the price view is left untouched.
        bean.drug?.run drug@{
            // An absent or empty drug list hides the price, so no formula is built.
            if (bean.prescription_items?.drugList.isNullOrEmpty()) {
                binding.tvPrice.show(false)
            } else {
                binding.tvPrice.run {
                    show(true)
                    // Computed once and reused below; only the 3 to 6 branch calls
                    // calculateEachAgentPrice again.
                    val singleAgentPrice: String? = bean.calculateEachAgentPrice(particleDoseBean)
                    text = when (drug_type_id) {
                        "1", "2" -> {
                            val doseNumber: String? = bean.doseNumber
                            val limitId: String? = bean.drug?.use_limit?.use_limit_id
                            // Auxiliary costs appear only when both the prescription items and the
                            // drug report them; with limit id "1", a single price of 10, an
                            // auxiliary total of 2 and dose 3 render "(¥10+¥2)*3=¥" followed by
                            // calculateTotalAgentPrice.
                            if (bean.prescription_items?.whetherAuxiliaryValue() == true && this@drug.hadAuxiliaryValue()) {
                                //判断是否有辅料
                                if ("1" == limitId) {
                                    "(¥${singleAgentPrice}+¥${
                                        XDrugUtil.singleAuxiliaryTotalPriceTwoDecimalPlaces(
                                            bean.prescription_items?.auxiliaryList
                                        )
                                    })*${doseNumber}=¥${bean.calculateTotalAgentPrice(particleDoseBean)}"
                                } else {
                                    "¥${singleAgentPrice}+¥${
                                        XDrugUtil.singleAuxiliaryTotalPriceTwoDecimalPlaces(
                                            bean.prescription_items?.auxiliaryList
                                        )
                                    }=¥${bean.calculateTotalAgentPrice(particleDoseBean)}"
                                }
                            } else {
                                // Without auxiliary costs, limit "1" shows the single price times
                                // the dose; any other limit shows only the total.
                                if ("1" == limitId) {
                                    "¥${singleAgentPrice}*${doseNumber}=¥${bean.calculateTotalAgentPrice(particleDoseBean)}"
                                } else {
                                    "¥${bean.calculateTotalAgentPrice(particleDoseBean)}"
                                }
                            }
                        }
                        "3", "4", "5", "6" -> {
                            "${bean.prescription_items?.drugList?.size}种药品，¥${
                                bean.calculateEachAgentPrice(
                                    particleDoseBean
                                )
                            }"
                        }
                        else -> {
                            // Other type ids end with the single-dosage prescription price rather
                            // than calculateTotalAgentPrice.
                            if (bean.prescription_items?.whetherAuxiliaryValue() == true && this@drug.hadAuxiliaryValue()) {
                                //判断是否有辅料
                                "¥${singleAgentPrice}+¥${
                                    XDrugUtil.singleAuxiliaryTotalPriceTwoDecimalPlaces(
                                        bean.prescription_items?.auxiliaryList
                                    )
                                }=¥${
                                    XDrugUtil.singleDosagePrescriptionPriceTwoDecimalPlaces(
                                        bean,
                                        particleDoseBean
                                    )
                                }"
                            } else {
                                "¥${XDrugUtil.singleDosagePrescriptionPriceTwoDecimalPlaces(bean, particleDoseBean)}"
                            }
                        }
                    }
                }
            }
        }
    }
}
