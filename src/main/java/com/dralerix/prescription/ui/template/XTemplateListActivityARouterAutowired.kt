/*
 * Fills an XTemplateListActivity's fields from its launch intent extras when ARouter calls inject
 * with that activity as the target. Plain values are read directly, and the edited prescription is
 * deserialized through ARouter's SerializationService.
 */
package com.dralerix.prescription.ui.template

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.OrdonnanceBean

class `XTemplateListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up again on every inject and can be null when no implementation is
        // registered, which sends oBean to the log branch below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XTemplateListActivity
        // Passing the field as the default keeps its current value when the extra is absent.
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
        substitute.drugType = substitute.intent.getStringExtra("drugStateStore")
        substitute.patient_id = substitute.intent.getStringExtra("patientId")
        substitute.doctorId = substitute.intent.getStringExtra("doctorId")
        substitute.quickType = substitute.intent.getIntExtra("prescritionType", substitute.quickType)

        //  parse object
        serializationService?.let {
            // The anonymous TypeWrapper subclass preserves the full OrdonnanceBean type for
            // parseObject.
            substitute.oBean = it.parseObject(substitute.intent.getStringExtra("editOrdonnance"), object : TypeWrapper<OrdonnanceBean>() {}.type)
        } ?: run {
            Log.e("ARouter::", "You want automatic inject the field 'oBean' in class 'XTemplateListActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // A nullable cast leaves the field null when the extra is missing.
        substitute.defaultDrugState =
            substitute.intent.getSerializableExtra("defaultDrugState") as DrugStateBean?
    }

}
