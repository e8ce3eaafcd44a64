/*
 * Sets the screen title and gives the time and doctor add views their click handlers. initData
 * does nothing.
 */
package com.sysavan.patient.ui.offline

import com.sysavan.patient.databinding.ActivityCreateOrderBinding
import com.dralerix.xbaselib.base.XBaseActivity

class CreateOrderActivity : XBaseActivity<ActivityCreateOrderBinding>() {

    override fun initViews() {
        setTitle("当日加号")
    }

    override fun initListener() {
        // Debounced clicks (1s); no action is bound yet
        var lastTimeClick = 0L
        binding.addViewTime.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTimeClick > 1000L) {
                lastTimeClick = now
            }
        }

        var lastDoctorClick = 0L
        binding.addViewDoctor.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastDoctorClick > 1000L) {
                lastDoctorClick = now
            }
        }
    }

    override fun initData() {
    }
}
