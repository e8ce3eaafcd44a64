/*
 * Requests CA signing information through rapi.sign inside viewModel.launchFlow and routes each
 * collected response to the callbacks. A 200 with data passes the CaInfoBean to success and logs
 * it as JSON. Any non-200 code passes only the response message to failure and logs it, while a
 * 403 also starts re-login.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.CaInfoBean
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.GsonUtil
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * CA认证
 */
class CaSignCoroutine(
    private val viewModel: OrdonnanceViewModel,
    private val success: (CaInfoBean) -> Unit,
    private val failure: (String?) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.launchFlow(
            request = {
                val rapi = getRAPI(scope)
                rapi.sign()
            }).collect {
            when(it.code){
                200->{
                    // If a 200 arrives with null data, neither success nor failure runs.
                    it.data?.let { data ->
                        //开方页面，CA认证成功
                        success(data)
                        PaasLogUtils.eventOrdonnance(
                            "event_ordonnance",
                            "开方页面，CA认证成功：${GsonUtil.GsonString(data)}"
                        )
                    }
                }
                403->{
                    AgainLogin.againLogin(it.code)
                }
            }
            if (it.code != 200) {
                // Only the message is handed on, so failure never sees the numeric code; failure
                // accepts a null message.
                val failMsg = it.message
                failure(failMsg)
                PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面，CA认证失败：${failMsg}")
            }
        }
    }
}
