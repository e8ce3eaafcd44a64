/*
 * Requests the accessory list for a drugstore, drug type and process, then routes the response to
 * the caller's callbacks.
 */
package com.dralerix.prescription.ui.prescription

import kotlinx.coroutines.CoroutineScope

/**
 * 拉取辅料列表，成功时回调 [success]，失败时回调 [failure]。
 */
internal suspend fun OrdonnanceViewModel.getAccessories(
    scope: CoroutineScope,
    drugstoreId: String,
    drugTypeId: String,
    drugProcessId: String,
    success: (List<*>) -> Unit,
    failure: (String?) -> Unit,
) {
    // Each call builds a new AccessoriesCollector, so the response reaches only this call's
    // success and failure.
    launchFlow(request = { requestAccessories(scope, drugstoreId, drugTypeId, drugProcessId) })
        .collect(AccessoriesCollector(success, failure))
}
