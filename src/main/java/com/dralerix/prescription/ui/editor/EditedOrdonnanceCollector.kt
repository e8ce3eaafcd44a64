/*
 * Flow collector that casts each emitted value to OrdonnanceBean, logs it and stores it as the
 * owner activity's oBean.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.xbaselib.ext.logi
import kotlinx.coroutines.flow.FlowCollector

class EditedOrdonnanceCollector(private val parent: EditedOrdonnanceOwner): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        value as OrdonnanceBean
        logi("编辑器操作的处方："+value)
        parent.activity.oBean = value
    }
}
