/*
 * When ARouter injects a MedicalRecordsActivity, this copies the intent's extras into the
 * activity's fields. For every string extra except medical_record_id, a missing extra leaves the
 * field's current value in place. medicalRecordId is always overwritten and becomes null when its
 * extra is absent.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MedicalRecordsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a MedicalRecordsActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as MedicalRecordsActivity
        //获取页面传值
        substitute.medicalRecordId = substitute.intent.getStringExtra("medical_record_id")
        substitute.pid = substitute.intent.getStringExtra("pid") ?: substitute.pid
        substitute.userInfoId = substitute.intent.getStringExtra("userInfoId") ?: substitute.userInfoId
        substitute.docId = substitute.intent.getStringExtra("docId") ?: substitute.docId
        substitute.registerOrderId = substitute.intent.getStringExtra("register_order_id") ?: substitute.registerOrderId
        // The field's current value is used as the default, so a missing extra keeps it unchanged.
        substitute.isConsultationOrder =
            substitute.intent.getBooleanExtra("isConsultationOrder", substitute.isConsultationOrder)
        // The extra is read under the key "mdtTeamId" but is stored in consultationId.
        substitute.consultationId = substitute.intent.getStringExtra("mdtTeamId") ?: substitute.consultationId
    }
}
