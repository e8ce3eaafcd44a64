/*
 * Binds each OrderSn into a prescription order row and, on tapping its view-prescription button,
 * routes to the treatment plan screen with the order id and a type label.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.dralerix.xbaselib.ext.click
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.OrderSn
import com.dralerix.prescription.databinding.ItemPrescriptionOrderBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

/**
 * A custom layoutId must still inflate to ItemPrescriptionOrderBinding.
 */
class PrescriptionOrderAdapter(private val layoutId: Int = R.layout.item_prescription_order) :
    XBaseDataBindingAdapter<OrderSn, ItemPrescriptionOrderBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemPrescriptionOrderBinding, item: OrderSn, position: Int) {
        binding.setData(item)
        // The listener is reset on every bind, so a recycled row navigates with its current item.
        binding.tvViewPrescription.click {
            // Only an exact "1" picks the first label; null or any other value picks the second.
            val tyep = if (TextUtils.equals("1", item.is_fast_prescribe))"在线开方" else "快速开方"
            ARouter.getInstance()
                .build("/treatment/plan")
                .withString("fromType","prescribed")
                .withString("prescription_order_id",item.id)
                .withString("prescription_type",tyep)
                .navigation()
        }
    }

}
