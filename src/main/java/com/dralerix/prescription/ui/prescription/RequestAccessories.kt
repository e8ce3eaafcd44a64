package com.dralerix.prescription.ui.prescription

import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope

// ============================== 实例化请求写到当前的包下 ====================================

/**
 * 实例化请求辅料数据接口
 */
internal suspend fun requestAccessories(
    scope: CoroutineScope,
    drugstoreId: String,
    drugTypeId: String,
    drugProcessId: String
) =
    getRAPI(scope).getAccessories(drugstoreId, drugTypeId, drugProcessId)
