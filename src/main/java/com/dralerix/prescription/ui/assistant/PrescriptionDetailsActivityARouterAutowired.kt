/*
 * Fills PrescriptionDetailsActivity's @Autowired fields from the intent that launched it. inject
 * casts the target, reads each extra under the name given in the field's annotation, and
 * overwrites the field. String fields become null when their extra is missing, while each boolean
 * keeps its current value as the fallback.
 */
package com.dralerix.prescription.ui.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name.
class `PrescriptionDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a PrescriptionDetailsActivity makes this cast throw.
    val substitute = target as PrescriptionDetailsActivity
    substitute.fromType = substitute.intent.getStringExtra("fromType")
    substitute.prescriptionType = substitute.intent.getStringExtra("prescription_type")
    substitute.prescriptionOrderId = substitute.intent.getStringExtra("prescription_order_id")
    substitute.docName = substitute.intent.getStringExtra("docName")
    substitute.docId = substitute.intent.getStringExtra("docId")
    substitute.prescriptionStatus = substitute.intent.getStringExtra("prescriptionStatus")
    // Passing the field's own value as the default leaves it unchanged when the extra is absent.
    substitute.prescriptionReject = substitute.intent.getBooleanExtra("prescriptionReject",substitute.prescriptionReject)
    substitute.treatmentTodolist = substitute.intent.getBooleanExtra("treatment_todolist",substitute.treatmentTodolist)
  }
}
