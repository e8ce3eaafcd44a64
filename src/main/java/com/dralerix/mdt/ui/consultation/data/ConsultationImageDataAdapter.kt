/*
 * Binds each rest-file entry of a clinic record into a list row and forwards taps on the row's
 * documents view to a listener that the owning screen sets.
 */
package com.dralerix.mdt.ui.consultation.data

import android.view.View
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.databinding.ItemConsultationImageDataBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class ConsultationImageDataAdapter(private val layoutId: Int = R.layout.item_consultation_image_data) :
    XBaseDataBindingAdapter<ClinicBean.ClinicData.RestFilesDTO, ItemConsultationImageDataBinding>() {

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(
        binding: ItemConsultationImageDataBinding,
        item: ClinicBean.ClinicData.RestFilesDTO,
        position: Int
    ) {
        binding.setData(item);

        // The click handler is attached again on every bind and captures this row's item, so a
        // recycled row reports the item it was last bound to.
        SingleClickUtil.proxyOnClickListener(binding.tvDocuments, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                onDocumentsClickListener?.invoke(item)
            }

        })
    }


    /**
     * Null by default, in which case document taps do nothing.
     */
    var onDocumentsClickListener: ((item: ClinicBean.ClinicData.RestFilesDTO) -> Unit)? = null
}
