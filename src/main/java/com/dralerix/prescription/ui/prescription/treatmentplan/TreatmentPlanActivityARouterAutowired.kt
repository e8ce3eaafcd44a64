/*
 * Copies the launching intent's extras into TreatmentPlanActivity's fields, keyed by the name in
 * each field's Autowired annotation, so the activity can read them when it sets up its views.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TreatmentPlanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute = target as TreatmentPlanActivity
        // getStringExtra returns null for a missing extra; the non-null String fields then keep
        // their current value.
        substitute.fromType = substitute.intent.getStringExtra("fromType") ?: substitute.fromType
        substitute.prescriptionType = substitute.intent.getStringExtra("prescription_type") ?: substitute.prescriptionType
        substitute.prescriptionOrderId = (substitute.intent
            .getStringExtra("prescription_order_id")) ?: substitute.prescriptionOrderId
        // For booleans the current field value is passed as the default, so a missing extra leaves
        // the flag unchanged.
        substitute.prescriptionReject = substitute.intent.getBooleanExtra(
            "prescriptionReject", substitute.prescriptionReject
        )
        substitute.prescriptionStatus = substitute.intent.getStringExtra("prescriptionStatus") ?: substitute.prescriptionStatus
        substitute.payStatus = substitute.intent
            .getStringExtra("prescriptionPayStatus") ?: substitute.payStatus
        substitute.sharedStatus = substitute.intent.getStringExtra("prescriptionShared") ?: substitute.sharedStatus
        substitute.mdtPrescription = substitute.intent.getBooleanExtra(
            "mdtPrescription", substitute.mdtPrescription
        )
        substitute.mdtTeamId = (substitute.intent.getStringExtra("mdtTeamId")) ?: substitute.mdtTeamId
        substitute.treatmentTodolist = substitute.intent.getBooleanExtra(
            "treatment_todolist", substitute.treatmentTodolist
        )
    }

}
