/*
 * Copies the launch intent's extras into MedicalAdviceActivity's public fields when inject is
 * called with that activity; any other target type makes the cast fail.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MedicalAdviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)
        val substitute = target as MedicalAdviceActivity
        substitute.adviceTaboo = substitute.intent.getStringExtra("adviceTaboo")
        substitute.adviceTime = substitute.intent.getStringExtra("adviceTime")
        substitute.adviceSupply = substitute.intent.getStringExtra("adviceSupply")
        // When "prescritionNumber" is absent, the field's current value, 0 by default, is kept.
        // The string extras become null when absent.
        substitute.prescritionNo = substitute.intent.getIntExtra("prescritionNumber", substitute.prescritionNo)
    }
}
