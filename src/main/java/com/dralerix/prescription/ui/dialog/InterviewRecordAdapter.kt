/*
 * Binds each InquiryDetailsBean to a row. It builds the patient label and hands the bean to data
 * binding. It shows or hides the special-period views by sex, and it wires the remind button to
 * open the /inquiry/info route with the record's IDs.
 */
package com.dralerix.prescription.ui.dialog

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.bean.InquiryDetailsBean
import com.dralerix.prescription.databinding.ItemInterviewRecordBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

/**
 * 问诊记录的adapter
 */
class InterviewRecordAdapter(private val layoutId: Int) : XBaseDataBindingAdapter<InquiryDetailsBean, ItemInterviewRecordBinding>() {
    /**
     * The layout comes from the constructor and must generate ItemInterviewRecordBinding.
     */
    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(
        binding: ItemInterviewRecordBinding,
        item: InquiryDetailsBean,
        position: Int
    ) {
        // Produces full-width brackets, e.g. name A, sexInfo B, age 30 gives （A·B·30岁）.
        binding.tvPatientName.text = "（" + item.username + "·" + item.sexInfo + "·" + item.age + "岁）"
        binding.data = item
        // Both special-period views are hidden when sex is "1" and shown for any other value.
        binding.tvSpecialPeriodInfo.show(item.sex != "1")
        binding.tvSpecialPeriod.show(item.sex != "1")
        //提醒患者点击事件
        binding.btnRemind.click {
            // Passes register_order_id as registerId and id as inquiryDetailsId. The listener is
            // set again on every bind, so it uses the current item.
            ARouter.getInstance().build("/inquiry/info")
                .withString("registerId", item.register_order_id)
                .withString("inquiryDetailsId", item.id)
                .navigation()
        }
    }
}
