/*
 * Shows the end-of-video screen for one order. initViews reads the OrderBean passed under
 * "orderBean" and embeds VideoEndedFragment with that order's id. One button closes the screen;
 * the other opens the prescription route with the order's patient, register and doctor-patient
 * ids, then closes.
 */
package com.dralerix.prescription.ui.video

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityVideoEndedBinding
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class VideoEndedActivity : BaseMVVMActivity<ActivityVideoEndedBinding, VideoEndedViewModel>() {

    private val fragment by lazy { VideoEndedFragment() }
    /**
     * Starts as an empty OrderBean and is replaced in initViews; the click handlers read it only
     * when tapped, so they see the order from the intent.
     */
    var orderBean = OrderBean()

    override fun initListener() {
        binding.tvBackChat.click {
            finish()
        }
        binding.tvOnLine.click {
            ARouter.getInstance().build("/related/ordonnance")
                    .withInt("prescritionType", 1)
                    .withString("patientId", orderBean.patient_id)
                    .withString("register_id", orderBean.id)
                    .withString("doctorPatientId", orderBean.doctor_patient_id)
                    .navigation()
            finish()
        }
    }

    override fun initViews() {
        this.setTitle("视频已结束")
        // Callers must supply an OrderBean under "orderBean"; the non-null cast fails if it is
        // missing or of another type.
        orderBean = intent.getSerializableExtra("orderBean") as OrderBean
        addFragment(R.id.flView,fragment)
        fragment.orderId = orderBean.id
    }

    override fun initData() {

    }
}
