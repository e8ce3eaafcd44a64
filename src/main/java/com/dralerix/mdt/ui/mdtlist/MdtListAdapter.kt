/*
 * Binds each OrderBean into an MDT list row. It chooses which buttons to show from the
 * adapter-wide typeId and from the item's report URL and yf_button flag. Each button then opens an
 * ARouter route, the PDF viewer or the video callback. typeId and onToVideoListener are shared by
 * all rows, so later changes only affect rows bound afterwards.
 */
package com.dralerix.mdt.ui.mdtlist

import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.mdt.databinding.ItemMdtListBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast

class MdtListAdapter(private val layoutId: Int) :
    XBaseDataBindingAdapter<OrderBean, ItemMdtListBinding>() {
    /**
     * Receives the row's classroomId when the video button is tapped; while it is null, that tap
     * does nothing.
     */
    var onToVideoListener: ((classroomId: MdtRoomInfoBean) -> Unit)? = null
    /**
     * Only "1" shows the edit area and the scheduled day with start and end times; any other value
     * shows llAll and real_consultation_time, and only "2" adds the video button.
     */
    var typeId = "1"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemMdtListBinding, item: OrderBean, position: Int) {
        binding.bean = item
        // A null or empty report URL counts as no report.
        val reportFlag = !item.cr_report_url.isNullOrEmpty()
        val schemeFlag = item.yf_button == "1"
        binding.llAll.show(typeId != "1")
        binding.llEdit.show(typeId == "1")
        binding.tvVideo.show(typeId == "2")
        // Info and opinion stand in for the report button: typeId "1" with a report URL shows only
        // tvReport, while typeId "2" always shows info and opinion and never tvReport.
        binding.tvShowInfo.show(typeId == "2" || !reportFlag)
        binding.tvOpinion.show(typeId == "2" || !reportFlag)
        binding.tvReport.show(typeId != "2" && reportFlag)
        // Exactly one of prescription or plan is visible, chosen by yf_button being "1".
        binding.tvPrescription.show(!schemeFlag)
        binding.tvPlan.show(schemeFlag)
        binding.tvTime.text =
            "会诊时间：${if (typeId == "1") "${item.day} ${item.start_time}-${item.end_time}" else "${item.real_consultation_time}"}"

        binding.tvShowInfo.click {
            ARouter.getInstance().build("/mdt/consultationData")
                .withString("host_id", item.cons_host_id) //主持医生
                .withString("pid", item.patient_id) //患者标识
                .withString("fuzhenid", item.id)
                .withInt("fromType", 1)
                .navigation()
        }
        binding.tvShowInfo2.click {
            // Delegates to tvShowInfo's handler so both views open the same consultation data
            // screen.
            binding.tvShowInfo.performClick()
        }
        //编写意见按钮
        binding.tvOpinion.click {
            ARouter.getInstance().build("/mdt/mdtSelectDoc")
                .withInt("fromType", 1)
                .withString("teamId", item.consultation_id) //团队ID
                .withString("orderId", item.id)
                .navigation()
        }
        //查看会诊方案信息
        binding.tvPrescription.click {
            // Same route as the opinion button, but with fromType 2 plus the user and group ids.
            ARouter.getInstance().build("/mdt/mdtSelectDoc")
                .withInt("fromType", 2)
                .withString("teamId", item.consultation_id) //团队ID
                .withString("orderId", item.id)
                .withString("pid", item.pid) //用户ID
                .withString("groupId", item.hxgroupid)
                .navigation()
        }
        binding.tvPlan.click {
            ARouter.getInstance().build("/mdt/treatmentPlan")
                .withString("pid", item.pid)//患者标识
                .withString("fuzhenid", item.id)//会诊病例ID
                .withString("consultation_team_id", item.consultation_id)
                .withString("from_type", "2")
                .withString("consultation_plan_id", item.consultation_plan_id)
                .navigation()
        }
        binding.tvReport.click {
            JumpUtil.jumpActivityWithString("/web/pdfView", item.cr_report_url)
        }
        binding.tvVideo.click {
            if (item.classroomId == null) {
                toast("会诊房间参数异常无法进入")
            } else {
                // The non-null assertion relies on the null check just above it.
                onToVideoListener?.invoke(item.classroomId!!)
            }
        }
    }


}
