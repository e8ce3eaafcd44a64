/*
 * Fills EmpiricalPrescriptionActivity's fields from its launching Intent when ARouter injects it.
 * storeBean is parsed from a string extra through the SerializationService, while doctorId and
 * list are read directly with empty defaults.
 */
package com.dralerix.prescription.ui.prescription.empirical

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.XDrugBean

class `EmpiricalPrescriptionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up again on every inject call rather than cached beforehand.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EmpiricalPrescriptionActivity
    serializationService?.let {
      // The extra holds serialized text that is parsed into a DrugStateStoreBean. If no
      // SerializationService is registered, the else branch logs an error and storeBean keeps its
      // current value.
      substitute.storeBean = it.parseObject(substitute.getIntent().getStringExtra("drugStateStoreBean"), object : TypeWrapper<DrugStateStoreBean>() {}.getType())
    } ?: run {
      Log.e("ARouter::", "You want automatic inject the field 'storeBean' in class 'EmpiricalPrescriptionActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // A missing extra gives an empty string rather than null.
    substitute.doctorId = substitute.getIntent().getStringExtra("doctorId") ?: ""
    // A missing extra leaves an empty list, so the adapter always starts with a non-null
    // selection.
    substitute.list = (substitute.getIntent().getSerializableExtra("drugStateStoreList") as java.util.ArrayList<XDrugBean>?) ?: arrayListOf()
  }
}
