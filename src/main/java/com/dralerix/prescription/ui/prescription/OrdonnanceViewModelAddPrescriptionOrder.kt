/*
 * Submits a prescription: it sets the request's doctor_id, serialises the request to a JSON body,
 * logs the body and records analytics events, then picks the endpoint from type. Type 3 updates,
 * type 4 calls one of two endpoints chosen by XCommonConfig.libType, and any other type adds.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.config.XCommonConfig
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.xbaselib.net.BaseResp
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.getRAPI

import kotlinx.coroutines.CoroutineScope

suspend fun addPrescriptionOrderRequest(
    scope: CoroutineScope,
    requestBean: PrescriptionOrderRequest,
    doctorId: String?,
    type: Int
): BaseResp<PrescriptionOrderResponse> =
    requestBean.run {
        // run makes requestBean the receiver, so this changes the caller's object. doctor_id is
        // null when isLibTypeDoctor is true, and otherwise doctorId.
        doctor_id = if (isLibTypeDoctor(scope)) {
            null
        } else {
            doctorId
        }
        // The body is built only after doctor_id is set, so it carries that value.
        val body = XUtils.createJson(XGsonUtil.GsonString(this))
        logi("接口请求body:${body.toString()}")
        umengPoint(
            scope,
            UmengPointEventP.R_PRESCRIPTION,
            "add",
            "开方页面提交或修改处方参数：${body.toString()}"
        )
        PaasLogUtils.eventOrdonnance(
            "event_ordonnance",
            "开方页面，开方页面提交或修改处方参数：${body.toString()}"
        )
        // This when is the last expression of run, so the chosen endpoint's response is what the
        // function returns. For example, type 4 with libType 0 calls saveSelectDetail.
        when (type) {
            3 -> { //3:修改处方，需要走医生签名确认
                umengPoint(
                    scope,
                    UmengPointEventP.R_PRESCRIPTION,
                    "add",
                    "开方页面修改处方需要走医生签名确认"
                )
                getRAPI(scope).updatePrescriptionOrder(body)
            }
            4 -> {  //4:药师驳回处方修改和确认
                umengPoint(
                    scope,
                    UmengPointEventP.R_PRESCRIPTION,
                    "add",
                    "开方页面药师驳回处方修改和医生确认"
                )
                if (XCommonConfig.libType == 0) {
                    getRAPI(scope).saveSelectDetail(body)
                } else {
                    getRAPI(scope).waitUpdateDetail(body)
                }
            }
            else -> { //正常的快速开方或在线开方：正常的提交处方
                // A flag of 1 is logged as an online prescription and any other value as a quick
                // one.
                umengPoint(
                    scope,
                    UmengPointEventP.R_PRESCRIPTION,
                    "add",
                    "开方页面正常提交处方接口：开方类型-->${
                        if (requestBean.flag == 1) {
                            "在线开方"
                        } else {
                            "快速开方"
                        }
                    }----患者id:${requestBean.baseInfo.patient_id}"
                )
                getRAPI(scope).addPrescriptionOrder(body)
            }
        }
    }
