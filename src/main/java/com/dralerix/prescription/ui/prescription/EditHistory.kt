/*
 * Sends an edit of the history text for one emrId through launchFlow, and collects the response
 * with editHistoryCollector.
 */
package com.dralerix.prescription.ui.prescription

import kotlinx.coroutines.CoroutineScope

/**
 * 提交 [emrId] 对应的历史信息修改。
 */
internal suspend fun OrdonnanceViewModel.editHistory(
    scope: CoroutineScope,
    emrId: String,
    history: String,
) {
    launchFlow(request = { requestEditHistory(scope, emrId, history) })
        .collect(editHistoryCollector())
}
