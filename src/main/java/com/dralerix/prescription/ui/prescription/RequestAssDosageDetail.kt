package com.dralerix.prescription.ui.prescription

import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope

/**
 * 实例化请求医生所在机构药品转化系数
 */
internal suspend fun requestAssDosageDetail(scope: CoroutineScope, doctorId: String) =
    getRAPI(scope).assDosageDetail(doctorId)
