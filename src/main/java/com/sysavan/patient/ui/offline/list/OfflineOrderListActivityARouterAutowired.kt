/*
 * Sets OfflineOrderListActivity's fields from its launching intent when ARouter injects the
 * activity; only selectStatus is set.
 */
package com.sysavan.patient.ui.offline.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OfflineOrderListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an OfflineOrderListActivity; any other object makes this cast throw.
        val substitute = target as OfflineOrderListActivity
        // The status comes under "offlineSratus" as the route table spells it; a missing extra keeps "1".
        substitute.selectStatus = substitute.intent.getStringExtra("offlineSratus") ?: substitute.selectStatus
    }
}
