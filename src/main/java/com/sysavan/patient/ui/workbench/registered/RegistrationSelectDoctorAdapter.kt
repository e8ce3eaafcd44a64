/*
 * Binds doctors into list rows, drawing the selected one darker and larger, and reports a tapped
 * row's position to onItemClickListener.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.R
import com.sysavan.patient.databinding.ItemRegistrationSelectDoctorBinding
import com.sysavan.patient.utils.show
import com.fh.baselib.entity.AssDoctorBean
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class RegistrationSelectDoctorAdapter(private val layoutId: Int = R.layout.item_registration_select_doctor) :
    XBaseDataBindingAdapter<AssDoctorBean, ItemRegistrationSelectDoctorBinding>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemRegistrationSelectDoctorBinding, item: AssDoctorBean, position: Int) {

        binding.bean = item

        // base_text_85 at 18sp when selected, base_text_45 at 16sp otherwise.
        binding.tvDoctorName.setTextColor(
            binding.root.context.resources.getColor(
                if (item.isSelected) R.color.base_text_85 else R.color.base_text_45
            )
        )

        binding.tvDoctorName.textSize = if (item.isSelected) 18f else 16f

        // show receives false only for the last row.
        binding.viewDivider.show(position != data.size - 1)

        // ignore repeated clicks within one second
        var lastTime = 0L
        // lastTime is local to this binding, so the gate resets on every rebind, and the first tap
        // always passes. Taps at 5000, 5800 and 6100 ms pass, skip and pass, because a gap of 800
        // is not over 1000 and a gap of 1100 is.
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime

                onItemClickListener?.invoke(position)

            }
        }
    }
}
