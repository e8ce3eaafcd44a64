/*
 * Saves a prescription template through the view model's flow. It fills a SaveDrugBean and posts
 * it as JSON to one of two endpoints, chosen by account type. Each response the flow emits is then
 * routed to the success or failure callback.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.RAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend fun CoroutineScope.saveTemp(
    viewModel: OrdonnanceViewModel,
    tempName: String, contentStr: String,
    processId: String, processName: String,
    doctorId: String,
    success: (data: Any) -> Unit, failure: (msg: String) -> Unit,
) {
    viewModel.launchFlow {
        viewModel.SaveDrugBean().let { body ->
            body.name = tempName
            body.content = contentStr
            body.drug_process_id = processId
            body.drug_process_name = processName

            // Doctor accounts send only the template fields. Other accounts also send doctorId,
            // set classic to "0", and use the assSaveTemp endpoint.
            if (isLibTypeDoctor()) {
                RAPI.saveTemp(XUtils.createJson(XGsonUtil.GsonString(body)))
            } else {
                body.doctor_id = doctorId
                body.classic = "0"
                RAPI.assSaveTemp(XUtils.createJson(XGsonUtil.GsonString(body)))
            }

        }
    }.collect {
        when (it.code) {
            200 -> {
                it.data?.let { success(it) } ?: it.message
            }
            403 -> {
                AgainLogin.againLogin(it.code)
            }
            else -> it.message
        }
        // This runs for every code other than 200, including 403 after againLogin, so failure
        // always gets the message then. A 200 with null data calls neither callback.
        if (it.code != 200) failure(it.message)
    }
}
