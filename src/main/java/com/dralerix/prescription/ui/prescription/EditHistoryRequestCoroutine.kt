/*
 * Sends the owner's emr_id and history to one of two edit endpoints, chosen by whether the scope
 * reports the doctor lib type, and returns that call's result.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope

/**
 * 编辑病情资料
 */
class EditHistoryRequestCoroutine(
    private val owner: EditHistoryCoroutine,
    private val scope: CoroutineScope,
) {
    suspend fun run() =
        if (scope.isLibTypeDoctor()) {
            getRAPI(scope).editHistory(owner.emr_id, owner.history)
        } else {
            getRAPI(scope).editAssHistory(owner.emr_id, owner.history)
        }
}
