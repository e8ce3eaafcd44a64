/*
 * Asks the server to remind about filling in information for register_id, choosing remindFillInfo
 * or remindFillInfoAss by the scope's doctor check, both with "1" as the second argument, and
 * routes the response to the success or failure callback with logging.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.GsonUtil
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

suspend fun OrdonnanceViewModel.remindFillInfo(
    scope: CoroutineScope,
    register_id: String,
    success: (value: Any?) -> Unit,
    failure: (msg: String?) -> Unit
) {
    val flow = launchFlow {
        if (scope.isLibTypeDoctor())
            scope.getRAPI().remindFillInfo(register_id,"1")
        else
            scope.getRAPI().remindFillInfoAss(register_id, "1")
    }
    flow.collect{
        if (it.code == 200) {

            // Only non-null data reaches success, which runs before the log; a 200 with null data
            // calls neither callback.
            it.data?.let { value ->
                success(value)
                PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面，提醒检查资料成功，参数回调："+ GsonUtil.GsonString(it.data))
            }
        } else if (403 == it.code) {
            AgainLogin.againLogin(it.code)
        }
        // every non-200 response, 403 included, is also reported as a failure
        if ((it.code != 200)) {
            failure(it.message)
            PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面，提醒检查资料失败："+it.message)
        }
    }
}
