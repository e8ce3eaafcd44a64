/*
 * Binds each PrescriptionDetailBean into a data-binding row, showing the fee, the doctor type and
 * a nested list of prescriptions. A details click is debounced and then routed through ARouter,
 * passing the order id, a type label and the doctor's id and name. The route depends on
 * isLibTypeDoctor.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemDrugPurchaseBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show

/**
 * 药品购买  -- 处方Adapter
 */
class DrugPurchaseAdapter(private val layoutId: Int, val context: Context, val docId: String, val docName: String) :
    XBaseDataBindingAdapter<PrescriptionDetailBean, ItemDrugPurchaseBinding>() {
    override fun getLayoutId() = layoutId



    override fun onBindViewHolder(binding: ItemDrugPurchaseBinding, item: PrescriptionDetailBean, position: Int) {
        //药品明细
        binding.data = item
        // This is true only when doctorType is exactly "3".
        binding.docType = XUser.doctorType == "3"
        // The fee view is hidden for null, "" and "0.00"; a value such as "0" would still show.
        binding.tvDiagnosisMoney.show(!item.consulting_fee.isNullOrEmpty() && item.consulting_fee != "0.00")
        // is_fast_prescribe "1" selects the first label, and every other value, including null,
        // selects the second.
        val type = if (item.is_fast_prescribe == "1") "在线开方" else "快速开方"
        //药品数量处方item
        val drugNumItemAdapter = PrescriptionsAdapter(R.layout.item_drug_num_prescription)
        drugNumItemAdapter.showEmptyView = false
        binding.rvPrescription.layoutManager = LinearLayoutManager(context)
        binding.rvPrescription.adapter = drugNumItemAdapter
        drugNumItemAdapter.setData(item.prescriptions)

        //1秒内防重复点击
        var lastTime = 0L
        binding.tvViewDetails.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                ARouter
                    .getInstance()
                    .build(if (this@DrugPurchaseAdapter.isLibTypeDoctor()) "/treatment/plan" else "/assistantcommon/treatmentPlan")
                    .withString("fromType", "prescribed")
                    .withString("prescription_order_id", item.id)
                    .withString("prescription_type", type)
                    .withString("docName", docName)
                    .withString("docId", docId)
                    .navigation()
            }
        }
    }

}
