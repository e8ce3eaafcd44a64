/*
 * Submits or edits a prescription order by collecting the response flow that viewModel.launchFlow
 * builds around addPrescriptionOrderRequest, then routes each response to the callbacks. A 200
 * with data calls success and records a success log and a Umeng event. Any non-200 code calls
 * failure and records a failure log and event. The caller's coroutine scope is used both for the
 * request and for the event reporting.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * 提交处方
 */
class AddPrescriptionOrderCoroutine(
    private val viewModel: OrdonnanceViewModel,
    private val requestBean: PrescriptionOrderRequest,
    private val doctorId: String?,
    private val type: Int, //处方类型
    private val success: (PrescriptionOrderResponse) -> Unit,
    private val failure: (BaseResp<PrescriptionOrderResponse>) -> Unit,
    ) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.launchFlow(
            request = {
                addPrescriptionOrderRequest(scope, requestBean, doctorId, type)
            }).collect {
            // A 200 whose data is null calls neither success nor failure, so the caller gets no
            // callback for that response.
            when(it.code){
                200->{
                    it.data?.let { data ->
                        success(data)
                        PaasLogUtils.eventOrdonnance(
                            "event_ordonnance",
                            "开方页面，开方页面提交或修改处方成功：${data}"
                        )
                        //友盟埋点
                        umengPoint(
                            scope,
                            UmengPointEventP.R_PRESCRIPTION,
                            "success",
                            "开方成功：开方类型-->${if(requestBean.flag==1) {"在线开方"} else {"快速开方"}}----患者id:${requestBean.baseInfo.patient_id}----处方type:${viewModel.getPrescriptionType(type)}----处方id:${data.order_id}----处方create time:${data.createTime}"
                        )
                    }
                }
                // A 403 starts the re-login flow here and still reaches failure through the check
                // below.
                403->{
                    AgainLogin.againLogin(it.code)
                }
            }
            // This check is kept apart from the when so that every non-200 code reaches failure,
            // 403 included; for example, code 500 matches neither when branch and is handled only
            // here.
            if (it.code != 200) {
                failure(it)
                PaasLogUtils.eventOrdonnance(
                    "event_ordonnance",
                    "开方页面，开方页面提交或修改处方失败：${it}"
                )
                //友盟埋点
                umengPoint(
                    scope,
                    UmengPointEventP.R_PRESCRIPTION,
                    "fail",
                    "开方失败：开方类型-->${if(requestBean.flag!=1) {"快速开方"} else {"在线开方"}}----患者id:${requestBean.baseInfo.patient_id}----失败信息：${it.code}  ${it.message}"
                )
            }
        }
    }
}
