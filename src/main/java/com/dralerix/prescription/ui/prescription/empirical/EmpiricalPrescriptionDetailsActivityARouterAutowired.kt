/*
 * Copies the launching intent's extras into the public fields of
 * EmpiricalPrescriptionDetailsActivity when ARouter calls inject on it.
 */
package com.dralerix.prescription.ui.prescription.empirical

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.XDrugBean

class `EmpiricalPrescriptionDetailsActivity$$ARouter$$Autowired`: ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as EmpiricalPrescriptionDetailsActivity
		// isSelect and drugListSize keep their field values when the extra is absent, but bean has
		// no default, so a missing "bean" extra throws.
		substitute.isSelect = substitute.intent.getBooleanExtra("isSelect", substitute.isSelect)
		substitute.drugListSize = substitute.intent.getIntExtra("drugListSize", substitute.drugListSize)
		substitute.bean = substitute.intent.getParcelableExtra<XDrugBean>("bean")!!
	}
}
