/*
 * Fills HerbalActivity's fields from its launch intent in the form ARouter's autowired injection
 * expects. inject must run before those fields are read. An extra overrides its field only when it
 * is present, and otherwise the field keeps its current value. registerId is the one exception,
 * since it is always assigned.
 */
package com.dralerix.prescription.ui.editor

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrdonnanceBean

/**
 * HerbalActivity$$ARouter$$Autowired
 */
class `HerbalActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
     
    override fun inject(target: Any) {
        // The serialization service is looked up again on every inject call and may be null.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HerbalActivity
        // oBean is parsed from the editOrdonnance string extra by the service. Without the
        // service, oBean keeps its existing value and an error is logged.
        substitute.oBean = if(serializationService != null) {
            serializationService!!.parseObject<OrdonnanceBean>(substitute.intent.getStringExtra("editOrdonnance"),object : TypeWrapper<OrdonnanceBean>(){}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'oBean' in class 'HerbalActivity' , then you should implement 'SerializationService' to support object auto inject!")
            target.oBean
        }
        // String extras fall back to the current field through the elvis operator, while int and
        // boolean extras pass the current value as their default.
        substitute.hxGroupId = substitute.intent.getStringExtra("hxGroupId") ?: substitute.hxGroupId
        substitute.patientId = substitute.intent.getStringExtra("patientId") ?: substitute.patientId
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
        substitute.doctorId = substitute.intent.getStringExtra("doctorId") ?: substitute.doctorId
        substitute.userInfoId = substitute.intent.getStringExtra("user_info_id") ?: substitute.userInfoId
        substitute.quickType = substitute.intent.getIntExtra("prescritionType", substitute.quickType)
        // Keys must match the sender's exactly as written, including goBakcIm.
        substitute.goBackIMEnable = substitute.intent.getBooleanExtra("goBakcIm", substitute.goBackIMEnable)
        substitute.prescritionTyep = substitute.intent.getIntExtra("prescrition_type", substitute.prescritionTyep)
        substitute.ordinaryRatio = substitute.intent.getStringExtra("drug_ordinary_ratio") ?: substitute.ordinaryRatio
        substitute.toxicRatio = substitute.intent.getStringExtra("drug_toxic_ratio") ?: substitute.toxicRatio
        substitute.diarrheaRatio = substitute.intent.getStringExtra("drug_diarrhea_ratio") ?: substitute.diarrheaRatio
        substitute.statusRatio = substitute.intent.getStringExtra("drug_status") ?: substitute.statusRatio
        substitute.updateDosageBool = substitute.intent.getBooleanExtra("updateDosage", substitute.updateDosageBool)
        // There is no fallback here, so a missing extra sets registerId to null.
        substitute.registerId = substitute.intent.getStringExtra("register_id")
    }
}
