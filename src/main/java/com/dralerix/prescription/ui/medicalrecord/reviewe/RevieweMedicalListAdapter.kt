/*
 * Binds each record to an item row and builds its editor line. It hides four disease and
 * discrimination views when doctor_type is 3. Taps on the review button are forwarded to
 * onRevieweMedicalClickListener, which the activity sets.
 */
package com.dralerix.prescription.ui.medicalrecord.reviewe

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.RevieweMedicalData
import com.dralerix.prescription.databinding.ItemRevieweMedicalBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

class RevieweMedicalListAdapter(private val layoutId: Int = R.layout.item_reviewe_medical) :
    XBaseDataBindingAdapter<RevieweMedicalData, ItemRevieweMedicalBinding>() {
    /**
     * Null by default; review taps do nothing until a listener is assigned.
     */
    var onRevieweMedicalClickListener: ((data: RevieweMedicalData) -> Unit)? = null;

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemRevieweMedicalBinding,
        item: RevieweMedicalData,
        position: Int
    ) {
        binding.setData(item)
        // The four calls share one condition, so any doctor_type other than 3 shows all four
        // views.
        binding.tvDiseaseInfo.show(item.doctor_type != 3)
        binding.tvDisease.show(item.doctor_type != 3)
        binding.tvDiscriminateInfo.show(item.doctor_type != 3)
        binding.tvDiscriminate.show(item.doctor_type != 3)
        // Without an operation name, only the time is shown. With the name "A", the text is
        // "医助A编辑" plus two spaces and then the time.
        binding.tvEditor.text = if (item.operation_name.isNullOrEmpty()) {
            item.getLastOperationTime()
        } else {
            "医助" + item.operation_name + "编辑" + "  " + item.getLastOperationTime()
        }
        //防止重复点击
        binding.tvReviewe.click(1000L) {
            onRevieweMedicalClickListener?.invoke(item)
        }
    }
}
