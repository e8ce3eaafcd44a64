/*
 * Copies launch extras from an OrdonnanceActivity's intent into its fields, following ARouter's
 * ISyringe injection contract. inject reads the intent once per call, so it must run after the
 * intent is set. Fields are then read from their current values.
 */
package com.dralerix.prescription.ui.prescription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Named so that ARouter can find the injector for OrdonnanceActivity.
 */
class `OrdonnanceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other class.
        val substitute = target as OrdonnanceActivity
        // Int and Boolean extras, and the non-null String fields, fall back to the field's current
        // value when the key is absent; the nullable String fields become null.
        substitute.quickType = substitute.getIntent().getIntExtra("prescritionType", substitute.quickType)
        substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType)
        substitute.patientId = substitute.getIntent().getStringExtra("patientId")
        substitute.doctorId = substitute.getIntent().getStringExtra("doctorId")
        substitute.prescriptionOrderId = substitute.getIntent().getStringExtra("prescriptionOrderId")
        // Example: with no "register_id" extra, registerId keeps the value it already held.
        substitute.registerId = substitute.getIntent().getStringExtra("register_id") ?: substitute.registerId
        substitute.doctorName = substitute.getIntent().getStringExtra("doctorName") ?: substitute.doctorName
        substitute.mdtPrescribeBool =
            substitute.getIntent().getBooleanExtra("mdtPrescribe", substitute.mdtPrescribeBool)
        substitute.doctorPatientId = substitute.getIntent().getStringExtra("doctorPatientId")
        substitute.ctId = substitute.getIntent().getStringExtra("ct_id")
        // The extra key "prescrition_status" feeds prescriptionStatus, so callers must use that
        // spelling.
        substitute.prescriptionStatus = substitute.getIntent().getStringExtra("prescrition_status") ?: substitute.prescriptionStatus
        substitute.treatmentTodolist =
            substitute.getIntent().getBooleanExtra("treatment_todolist", substitute.treatmentTodolist)
        // The field visitFlag is read from the "visitDialogFlag" key.
        substitute.visitFlag =
            substitute.getIntent().getBooleanExtra("visitDialogFlag", substitute.visitFlag)
    }
}
