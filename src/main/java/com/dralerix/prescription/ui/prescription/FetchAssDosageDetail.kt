/*
 * Requests the doctor's conversion ratios and collects the response with AssDosageDetailCollector,
 * which saves them before calling success.
 */
package com.dralerix.prescription.ui.prescription

import kotlinx.coroutines.CoroutineScope

/**
 * 拉取医生所在机构药品转换系数信息，成功后回调 [success]。
 */
internal suspend fun OrdonnanceViewModel.getAssDosageDetail(
    scope: CoroutineScope,
    doctorId: String,
    success: () -> Unit,
) {
    launchFlow(request = { requestAssDosageDetail(scope, doctorId) })
        .collect(AssDosageDetailCollector(success))
}
