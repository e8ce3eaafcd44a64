/*
 * Binds VisitPatientBean rows and turns taps into OrderBean callbacks: the patient-info area leads
 * to the history callback and the video area to the video callback. Each tap first checks the ids
 * its action needs, and shows a toast instead when one is null or empty.
 */
package com.dralerix.prescription.ui.video

import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemVideoEndedBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.toast

class VideoEndedAdapter(private val layoutRes: Int = R.layout.item_video_ended) :
    XBaseDataBindingAdapter<VisitPatientBean, ItemVideoEndedBinding>() {

    override fun getLayoutId() = layoutRes

    /**
     * Both callbacks stay null until the host sets them; while null, a tap that passes the checks
     * does nothing.
     */
    var onItemHistoryClick: ((OrderBean) -> Unit)? = null

    var onItemVideoClick: ((OrderBean) -> Unit)? = null

    override fun onBindViewHolder(binding: ItemVideoEndedBinding, item: VisitPatientBean, position: Int) {
        binding.data = item

        binding.tvType.setBackgroundResource(item.inquiryBgResource)
        binding.llPatientInfo.click {
            // Built positionally from the row, so the argument order must match OrderBean's
            // constructor; inquiry_status is passed as its string form.
            val orderBean = OrderBean(
                    item.reg_id,
                    item.group_id,
                    item.doctor_id,
                    item.patient_id,
                    item.patient_name,
                    item.inquiry_status.toString(),
                    item.emr_id,
                    item.room_id
                )
            // History needs both patient_id and reg_id. The patient check comes first, so a row
            // missing both shows only the patient toast.
            if (item.patient_id.isNullOrEmpty()){
                toast("患者id异常无法查看")
            }else{
                if (item.reg_id.isNullOrEmpty()){
                    toast("患者订单id异常无法查看")
                } else {
                    onItemHistoryClick?.invoke(orderBean)
                }
            }
        }

        binding.llVideo.click {
            val orderBean = OrderBean(
                    item.reg_id,
                    item.group_id,
                    item.doctor_id,
                    item.patient_id,
                    item.patient_name,
                    item.inquiry_status.toString(),
                      item.emr_id,
                    item.room_id
            )
            if (item.patient_id.isNullOrEmpty()){
                toast("患者id异常")
            }else{
                // Video needs patient_id and group_id instead; reg_id is not checked on this path.
                if (item.group_id.isNullOrEmpty()){
                    toast("患者环信id异常")
                } else {
                    onItemVideoClick?.invoke(orderBean)
                }
            }
        }
    }
}
