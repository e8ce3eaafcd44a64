/*
 * Success hook for the pharmacy drug-state request that writes one fixed info log line.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.logi

/**
 * Only logs success; the string argument is ignored.
 */
object DrugStateStoreLogCallback  :  (String) -> Unit {
    override fun invoke(it: String) {
        "获取药房药态接口成功".logi()
    }

}
