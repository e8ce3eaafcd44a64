/*
 * Binds each VisitPatientBean to a home-list row. Status fields go to the binding, the claim label
 * is built from is_claim, and the inquiry and records buttons open routed screens with the order
 * and patient ids. A message tap, on the button or anywhere on the row, reaches onMsgClickListener
 * only when the item has an hxgroupid.
 */
package com.dralerix.visit.ui.home

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.R
import com.dralerix.visit.databinding.ItemVisitHomeBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class VisitHomeAdapter(private val layoutId: Int = R.layout.item_visit_home) : XBaseDataBindingAdapter<VisitPatientBean, ItemVisitHomeBinding>() {
    /**
     * Set by the owner; while it is null, message taps on items with a group id do nothing.
     */
    var onMsgClickListener: ((VisitPatientBean) -> Unit)? = null

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(binding: ItemVisitHomeBinding, item: VisitPatientBean, position: Int) {
        binding.apply {
            bean = item
            type = item.inquiry_method
            inquiryType = item.inquiry_status
            tvStates.setBackgroundResource(item.getInquiryBgResource())
            tvInquiryFlag.show(item.patient_case_id == "0")
            //是否认领
            if(item.inquiry_status != 8){
                // An empty is_claim becomes 3 and takes the else branches. "1" picks the claim2
                // styling, and "2" picks claim3 with ass_name in the text.
                val claim = if(TextUtils.isEmpty(item.is_claim)) 3 else item.is_claim.toInt()
                tvClaim.text = when(claim){
                    1 -> "我已认领"
                    2 -> "医助${item.ass_name}已认领"
                    else -> "未认领"
                }

                tvClaim.setBackgroundResource(when(claim){
                    1 -> R.drawable.bg_consult_claim2
                    2 -> R.drawable.bg_consult_claim3
                    else -> R.drawable.bg_consult_claim1
                })

                tvClaim.setTextColorResource(when(claim){
                    1 -> R.color.color_00CCD2
                    2 -> R.color.color_0FB10A
                    else -> R.color.color_EE006E
                })
            }


            tvInquiry.click {
                ARouter.getInstance().build("/inquiry/info").withString("registerId", item.order_id).navigation()
            }
            tvRecords.click {
                ARouter.getInstance().build("/medicals/records").withString("pid", item.patient_id).withString("docId" , item.doctor_id).withString("register_order_id" , item.order_id).navigation()
            }
            tvMsg.click {
                if(item.hxgroupid.isNullOrEmpty()){
                    "未创建医患环信消息，请联系管理员".show()
                }else{
                    onMsgClickListener?.invoke(item)
                }
            }
            // Row taps reuse the message button's handler, so the same hxgroupid check applies.
            root.click {
                tvMsg.performClick()
            }
        }
    }
}
