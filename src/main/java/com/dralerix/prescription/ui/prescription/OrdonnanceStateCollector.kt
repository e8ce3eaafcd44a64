/*
 * Collects prescription changes from OrdonnanceUtil and replaces the matching row, then refreshes
 * that row and the cost details.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.xbaselib.ext.logi
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集处方变化并刷新对应处方
 */
suspend fun OrdonnanceActivity.collectOrdonnanceStates() {
    // When the flow is null, the function returns at once.
    OrdonnanceUtil.ordonnanceStateFlow
        ?.collectLatest {
        logi("开方页面操作的处方：" + it)
        // An emission is ignored when it has no drug or when its prescriptionNo is not below the
        // list size.
        if (it.drug != null && it.prescriptionNo < listOrdonnance.size) {
            listOrdonnance[it.prescriptionNo] = it
            ordonnanceAdapter.notifyItemChanged(it.prescriptionNo)
            notifyCostDetailUI()
        }
    }
}
