/*
 * Shows prescription plans as checkable list rows and records the user's picks on each plan bean.
 * A plan whose is_status is exactly "0" gets an enabled checkbox and the color_D8000000 text
 * color. Any other status, including null, gets a disabled checkbox and color_3F000000. Ticking a
 * box writes the choice to the bean's isSelect, which the caller can read from its data list.
 */
package com.dralerix.mdt.ui.prescription

import android.text.TextUtils
import android.widget.CompoundButton
import com.fh.baselib.utils.setTextColorResource
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.PlanlistBean
import com.dralerix.mdt.databinding.ItemPrescriptionListBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

/**
 * The caller picks the row layout through layoutId, but that layout must still produce an
 * ItemPrescriptionListBinding.
 */
class SplitPrescriptionAdapter(private val layoutId: Int) : XBaseDataBindingAdapter<PlanlistBean, ItemPrescriptionListBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemPrescriptionListBinding,
        item: PlanlistBean,
        position: Int
    ) {
        binding.data = item

        binding.tvContent.text = item.contentToString()

        // TextUtils.equals gives false for a null is_status, so such rows cannot be checked.
        binding.checkbox.isEnabled = TextUtils.equals("0", item.is_status)
        // Both branches set all four text views, so a recycled row never keeps the colors of the
        // item it showed before.
        if (TextUtils.equals("0",item.is_status)){
            binding.tvTips.setTextColorResource(R.color.color_D8000000)
            binding.tvDoctorName.setTextColorResource(R.color.color_D8000000)
            binding.tvDate.setTextColorResource(R.color.color_D8000000)
            binding.tvContent.setTextColorResource(R.color.color_D8000000)
        }else{
            binding.tvTips.setTextColorResource(R.color.color_3F000000)
            binding.tvDoctorName.setTextColorResource(R.color.color_3F000000)
            binding.tvDate.setTextColorResource(R.color.color_3F000000)
            binding.tvContent.setTextColorResource(R.color.color_3F000000)
        }
        // The listener is set again on every bind, so it always updates the item now shown in the
        // row.
        binding.checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                item.isSelect = isChecked
            }

        })
    }
}
