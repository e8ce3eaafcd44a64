/*
 * Copies string extras from the launching intent into the @Autowired fields of
 * MdtTreatmentPlanActivity through ARouter's ISyringe contract.
 */
package com.dralerix.mdt.ui.treatment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MdtTreatmentPlanActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an MdtTreatmentPlanActivity, or this cast throws ClassCastException.
        MdtTreatmentPlanActivity substitute = (MdtTreatmentPlanActivity) target;
        // Each key must equal the name in the matching @Autowired annotation; fuzhenId, for
        // instance, reads the lowercase key fuzhenid. When a key is missing from the intent,
        // getStringExtra returns null, and that null replaces the field's initial value.
        substitute.pid = substitute.getIntent().getStringExtra("pid");
        substitute.fuzhenId = substitute.getIntent().getStringExtra("fuzhenid");
        substitute.teamId = substitute.getIntent().getStringExtra("consultation_team_id");
        substitute.formType = substitute.getIntent().getStringExtra("from_type");
        substitute.consultationPlanId = substitute.getIntent().getStringExtra("consultation_plan_id");
        substitute.isConfirm = substitute.getIntent().getStringExtra("is_confirm");
        substitute.hxGroupId = substitute.getIntent().getStringExtra("hxGroupId");
        substitute.hxMsgId = substitute.getIntent().getStringExtra("hxMsgId");
    }
}
