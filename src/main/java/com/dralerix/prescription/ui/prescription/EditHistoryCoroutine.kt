/*
 * Holds one edit-history payload and offers two helpers. requestEditHistory wraps the pair in
 * EditHistoryRequestCoroutine with the given scope and calls its run; editHistoryCollector returns
 * a new collector.
 */
package com.dralerix.prescription.ui.prescription

import kotlinx.coroutines.CoroutineScope

/**
 * The emr id and the edited history text one edit-history request sends.
 */
class EditHistoryCoroutine(val emr_id: String, val history: String)

internal suspend fun requestEditHistory(scope: CoroutineScope, emrId: String, history: String) =
    EditHistoryRequestCoroutine(EditHistoryCoroutine(emrId, history), scope).run()

internal fun editHistoryCollector() = EditHistoryCollector()
