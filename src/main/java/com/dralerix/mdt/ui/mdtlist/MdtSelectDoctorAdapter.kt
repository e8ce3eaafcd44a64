/*
 * Binds each row of a doctor-selection list for a consultation order. Each row shows the doctor's
 * avatar and an action button whose label and click target depend on fromType. When fromType is 1
 * the button opens the opinion screen; otherwise it opens the prescription screen, either to write
 * a new prescription or to edit an existing one. Before navigating, the chosen doctor id is stored
 * in User.selectDocId, which is shared state.
 */
package com.dralerix.mdt.ui.mdtlist

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.manager.User
import com.fh.baselib.utils.img.ImgUtil
import com.dralerix.mdt.bean.MdtDoctorBean
import com.dralerix.mdt.databinding.ItemMdtSelectDocBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.toast

/**
 * desc : 选择会诊医生适配器
 */
class MdtSelectDoctorAdapter(
    private val layoutId: Int,
    val context: Activity, val fromType: Int, val orderId: String,val groupId: String? = null,val pid: String? = null
) : XBaseDataBindingAdapter<MdtDoctorBean, ItemMdtSelectDocBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemMdtSelectDocBinding,
        item: MdtDoctorBean,
        position: Int
    ) {
        binding.bean = item
        // The label comes from the button code turned into a string. A null code becomes "null",
        // so it gets an empty label, like any code other than 0, 1 or 2.
        val tvSelect = binding.tvSelect.apply {
            text = if (fromType == 1) getOpinionButtonValue(item.opinion_button.toString()) else getYfButtonValue(item.yf_button.toString())
        }
        // lastTime is local to this bind call and captured by the listener, so the one-second
        // window starts fresh whenever the row is rebound.
        var lastTime = 0L
        tvSelect.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within one second
            if (currentTime - lastTime > 1000L) {
                lastTime = currentTime
                if (fromType == 1) {
                    // Opinion mode stores doctor.id, while the prescription branch stores
                    // ctdr_doctor_id.
                    User.selectDocId = item.doctor.id
                    ARouter.getInstance().build("/mdt/mdtOpinion")
                            .withString("orderId", orderId)
                            .withString("docId", item.doctor.id)
                            .withString("teamId", item.ctdr_ct_id)
                            .withString("type", item.opinion_button.toString())
                            .navigation()
                } else {
                    User.selectDocId = item.ctdr_doctor_id
                    // Only codes 0 and 2 navigate. Any other value, including 1, has already set
                    // selectDocId and lastTime but opens nothing.
                    when (item.yf_button) {
                        //开处方
                        0 -> {
                            ARouter.getInstance().build("/related/ordonnance")
                                    .withInt("prescritionType", 1)
                                    .withString("patientId", pid) //患者
                                    .withBoolean("mdtPrescribe", true)
                                    .withString("ct_id", item.ctdr_ct_id)
                                    .withString("doctorId", item.ctdr_doctor_id)
                                    .withString("doctorName", item.doctor.zname)
                                    .navigation()
                        }
                        //修改处方
                        2 -> {
                            // Editing needs an existing order id. Without one, the click shows a
                            // toast and returns, leaving selectDocId already set.
                            if (item.prescription_order_id.isNullOrEmpty()) {
                                "处方订单Id为空，无法修改处方".toast()
                                return@setOnClickListener
                            }
                            ARouter.getInstance().build("/related/ordonnance")
                                    .withInt("prescritionType", 1)
                                    .withString("patientId", pid) //患者
                                    .withString("prescriptionOrderId", item.prescription_order_id) //处方订单Id
                                    .withBoolean("mdtPrescribe", true)
                                    .withString("ct_id", item.ctdr_ct_id)
                                    .withString("doctorId", item.ctdr_doctor_id)
                                    .withString("doctorName", item.doctor.zname)
                                    .withInt("fromType",3)
                                    .navigation()
                        }
                    }
                }
            }
        }
        ImgUtil.loadImgCircle(context, item.doctor.avatar, binding.imgAvatar)
    }

    /**
     * Maps the prescription button code to its label. For example, "2" returns the
     * edit-prescription label, and an unmatched code returns an empty string.
     */
    private fun getYfButtonValue(code: String): String {
        var value = ""
        when (code) {
            "0" -> {
                value = "开处方"
            }
            "1" -> {
                value = "治疗方案"
            }
            "2" -> {
                value = "修改处方"
            }
        }
        return value
    }

    /**
     * The same mapping for the opinion button, used when fromType is 1; unmatched codes also give
     * an empty string.
     */
    private fun getOpinionButtonValue(code: String): String {
        var value = ""
        when (code) {
            "0" -> {
                value = "写意见"
            }
            "1" -> {
                value = "查看意见"
            }
            "2" -> {
                value = "修改意见"
            }
        }
        return value
    }
}
