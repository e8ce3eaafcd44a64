/*
 * Binds clinic records into list rows and reports a tap on a row's clinic-data area, with that
 * record and its position, to a listener set by the owning screen.
 */
package com.dralerix.mdt.ui.consultation.edit

import android.view.View
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.databinding.ItemTreatmentRecordsBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class TreatmentRecordsAdapter(private val layoutId: Int = R.layout.item_treatment_records) :
    XBaseDataBindingAdapter<ClinicBean.ClinicData, ItemTreatmentRecordsBinding>() {

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(
        binding: ItemTreatmentRecordsBinding,
        item: ClinicBean.ClinicData,
        position: Int
    ) {
        binding.setData(item);

        // Both item and position are captured when the row binds, so if the items shift without a
        // rebind, the listener still receives the older position.
        SingleClickUtil.proxyOnClickListener(binding.llytClinicData, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                onTreatmentRecordsClickListener?.invoke(item, position)
            }

        })
    }


    /**
     * Null by default, so taps on records do nothing until it is set.
     */
    var onTreatmentRecordsClickListener: ((item: ClinicBean.ClinicData, position: Int) -> Unit)? = null
}
