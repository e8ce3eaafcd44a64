/*
 * Serializes the request list to a JSON body, records it in an umengPoint event and a log line,
 * then sends it as the orderReload request.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope

/**
 * 实例化重载所选药品信息的请求
 */
internal suspend fun requestOrderReload(scope: CoroutineScope, requestList: List<*>) =
    XUtils.createJson(XGsonUtil.GsonString(requestList)).let { body ->
        scope.umengPoint(
            UmengPointEventP.R_PRESCRIPTION,
            "reload",
            "开方页面重载药品信息接口：$body"
        )
        "接口请求body:$body".logi()
        // The body sent here is the same one logged above, so the log shows the exact payload.
        getRAPI(scope).orderReload(body)
    }
