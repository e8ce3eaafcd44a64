/*
 * Binds each reviewed-prescription row. The money badge is styled by whether is_fast_prescribe
 * equals "快速开方". The summary text depends on status: "12" gets a plain red notice, and any other
 * status gets an HTML total with the amount in orange. The editor line and time are then chosen
 * from the last operation fields. A row click hands its item to onPrescriptionClickListener, which
 * the hosting fragment assigns.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.text.Html
import android.text.TextUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.databinding.ItemReviewedPrescriptionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class ReviewedPrescriptionAdapter(private val layoutId: Int) :
    XBaseDataBindingAdapter<PrescriptionListBean.Data, ItemReviewedPrescriptionBinding>() {

    /**
     * Returns the layout passed to the constructor instead of a fixed resource.
     */
    override fun getLayoutId(): Int = layoutId
    /**
     * The listener is read at click time, so it can be assigned after rows are bound, and null
     * makes clicks do nothing.
     */
    var onPrescriptionClickListener: ((bean: PrescriptionListBean.Data) -> Unit)? = null
    override fun onBindViewHolder(
        binding: ItemReviewedPrescriptionBinding,
        item: PrescriptionListBean.Data,
        position: Int
    ) {
        binding.data = item
        if (TextUtils.equals("快速开方", item.is_fast_prescribe)) {
            binding.tvMoney.setBackgroundResource(R.drawable.text_boder_kskf)
            binding.tvMoney.setTextColorResource(R.color.color_02D992)
        } else {
            binding.tvMoney.setBackgroundResource(R.drawable.text_boder_zxkf)
            binding.tvMoney.setTextColorResource(R.color.color_37C8FF)
        }

        // Status "12" (the rejected case) turns the summary red; every other status uses the
        // darker default color.
        if (TextUtils.equals("12", item.status)) {
            binding.tvPrescription.setTextColorResource(R.color.color_FB0404)
        } else {
            binding.tvPrescription.setTextColorResource(R.color.color_A5000000)
        }

        // For example, a fast prescription with prescription_num "2", consulting_fee_drug_money
        // "50" and consulting_fee "10" shows "2张处方 共50元(含诊金10元)", with "50元" in orange.
        binding.tvPrescription.text = if (TextUtils.equals("12", item.status)) {
            item.prescription_num + "张处方被修改 涉及" + item.consulting_fee_drug_money + "元"
        } else {
            if (TextUtils.equals("快速开方", item.is_fast_prescribe)) {
                Html.fromHtml(item.prescription_num+"张处方 共<font color='#FF7F21'>" + item.consulting_fee_drug_money + "元</font>(含诊金"+item.consulting_fee+"元)")
            }else{
                Html.fromHtml(item.prescription_num+"张处方 共<font color='#FF7F21'>" + item.consulting_fee_drug_money + "元</font>")
            }
        }

        // Visibility is set here for all statuses, and the status "1" branch below repeats it.
        binding.tvEditor.show(!(item.last_operation_name.isNullOrEmpty()))
        // Falls back to created_at when there is no last operation time.
        binding.tvTime.text = if (item.last_operation_time.isNullOrEmpty()) {
            item.created_at
        } else {
            item.last_operation_time
        }

        // The status "1" and fallback branches both build whoMakeText + last_operation_name plus a
        // suffix: "编辑" for status "1" and "修改" otherwise.
        if (TextUtils.equals("1", item.status)) {
            binding.tvEditor.setTextColorResource(R.color.color_A6000000)
            binding.tvEditor.show(!(item.last_operation_name.isNullOrEmpty()))
            binding.tvEditor.text = item.whoMakeText+item.last_operation_name+"编辑"
        } else if (TextUtils.equals("12", item.status)) {//被驳回
            binding.tvEditor.setTextColorResource(R.color.color_FB0404)
            binding.tvEditor.text = "药师驳回"
        } else {//被修改
            binding.tvEditor.text = item.whoMakeText+item.last_operation_name+"修改"
            binding.tvEditor.setTextColorResource(R.color.color_FB0404)
        }

        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.linePrescription.click {
            onPrescriptionClickListener?.invoke(item)
        }
    }
}
