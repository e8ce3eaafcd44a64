/*
 * Fetches prescription-page data for a revisit from one of four server endpoints and hands the
 * result to the caller's `success` or `failure` callback. `execute` builds a flow through
 * `viewModel.launchFlow`, then collects it. For a code-200 response it attaches a
 * `DrugStateStoreBean` to each prescription entry. When `type` is 1 it may merge the response into
 * cached data from `viewModel.getcacheData`. Other codes go to `failure`, and 403 also triggers a
 * re-login. Every outcome is logged through `PaasLogUtils` and reported as a Umeng event.
 */
package com.dralerix.prescription.ui.prescription

import android.app.Activity

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.config.XCommonConfig
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.GsonUtil
import com.daltetia.kdemo.net.getRAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Holds the request parameters and the two result callbacks for one revisit-build request.
 * `mContext` is used only for the cache lookup on the `type` 1 path.
 */
class RevisitBuildCoroutine(
    private val viewModel: OrdonnanceViewModel,
    private val treatmentTodolist: Boolean,
    private val prescriptionOrderId: String,
    private val patientId: String,
    private val isQuick: String,
    private val consultationId: String,
    private val doctorId: String,
    private val type: Int,
    private val mContext: Activity,
    private val success: ((data: Any?) -> Unit),
    private val failure: ((error: Any?) -> Unit),
) {


    /**
     * Declared as a `CoroutineScope` extension, so it has to be called from inside a scope. The
     * callbacks run from within `collect`, once for each emitted result.
     */
    suspend fun CoroutineScope.execute() {

        val collect =
            viewModel.launchFlow {
                //libType为0时走普通接口，否则走带医生id的接口
                if (XCommonConfig.libType == 0) {
                    // `treatmentTodolist` selects the "reviewed" endpoint. Otherwise the plain
                    // `revisitBuild` endpoint is used. Both send the same four fields, and neither
                    // sends `doctorId`.
                    if (treatmentTodolist) {
                        getRAPI(this).revisitBuildByReviewed(
                            prescription_order_id = prescriptionOrderId,
                            patient_id = patientId,
                            is_quick = isQuick,
                            consultation_id = consultationId
                        )
                    } else {
                        getRAPI(this).revisitBuild(
                            prescription_order_id = prescriptionOrderId,
                            patient_id = patientId,
                            is_quick = isQuick,
                            consultation_id = consultationId
                        )
                    }
                } else {
                    if (treatmentTodolist) {
                        // In this branch `doctorId` is sent as well. `treatmentTodolist` still
                        // decides between the prescription-list variant and the plain variant.
                        getRAPI(this).revisitBuildAssFromPrescriptionList(
                            prescription_order_id = prescriptionOrderId,
                            patient_id = patientId,
                            is_quick = isQuick,
                            doctor_id = doctorId,
                            consultation_id = consultationId
                        )
                    } else {
                        getRAPI(this).revisitBuildAss(
                            prescription_order_id = prescriptionOrderId,
                            patient_id = patientId,
                            is_quick = isQuick,
                            doctor_id = doctorId,
                            consultation_id = consultationId
                        )
                    }

                }
            }
        // Each emitted result is handled on its own. A 200 result can call `success`, and any
        // other code calls `failure`.
        collect.collect {
            when {
                it.code == 200 -> {
                    if (it.data != null) {
                        val ordonnanceResponse = it.data
                        logi("开方页面信息请求成功")
                        umengPoint(this,
                            UmengPointEventP.R_PRESCRIPTION,"revisit_build","开方页面历史信息接口成功：${ordonnanceResponse.toString()}")
                        PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口调用成功，接口回调数据：${GsonUtil.GsonString(ordonnanceResponse)}")

                        // Each prescription entry gets a fresh `DrugStateStoreBean` built from its
                        // own drugstore, process, type, remark and usage fields. The bean is
                        // stored back on the entry's `drug` field. This means the data passed to
                        // the callback already carries `drug` filled in.
                        val ordonnanceChines =
                            ordonnanceResponse?.prescriptionList
                        if (ordonnanceChines != null) {
                            for (bean in ordonnanceChines!!) {
                                val drugStateRealmObject = DrugStateStoreBean()
                                drugStateRealmObject.drugstore_id = bean.drugstore_id
                                drugStateRealmObject.drugstore_name = bean.drugstore_name
                                drugStateRealmObject.drug_process_id = bean.drug_process_id
                                drugStateRealmObject.drug_process_name =
                                    bean.drug_process_name
                                drugStateRealmObject.drug_type_id = bean.drug_type_id
                                drugStateRealmObject.drug_type_name = bean.drug_type_name
                                drugStateRealmObject.drugstore_remark =
                                    bean.drugstore_remark
                                drugStateRealmObject.usage = bean.usage
                                bean.drug = drugStateRealmObject
                            }
                        }
                        // Only `type` 1 consults the cache. Every other `type` value passes the
                        // server response to `success` unchanged.
                        when (type) {
                            1 -> {
                                // A null result from `getcacheData` means there is nothing to
                                // merge, so the server response is used as-is.
                                if (viewModel.getcacheData(
                                        ordonnanceResponse,
                                        mContext,
                                        type
                                    ) == null
                                ) {
                                    success(ordonnanceResponse)
                                    umengPoint(this,UmengPointEventP.R_PRESCRIPTION
                                        ,"revisit_build_http","开方页面历史信息接口成功：${ordonnanceResponse.toString()}")
                                    PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口回调页面的数据为接口数据")
                                } else {
                                    // The cached order is kept, but its medical history, patient
                                    // detail and register-order detail are always replaced with
                                    // the server's values.
                                    val makeOrder =
                                        viewModel.getcacheData(
                                            ordonnanceResponse,
                                            mContext,
                                            type
                                        )!!
                                    makeOrder.new_medical_history =
                                        ordonnanceResponse.new_medical_history
                                    makeOrder.patientDetail =
                                        ordonnanceResponse.patientDetail
                                    makeOrder.registerOrderDetail =
                                        ordonnanceResponse.registerOrderDetail

                                    // `inspection` is overwritten only when the server returns a
                                    // non-empty value. For example, a null or empty server
                                    // `inspection` leaves the cached `inspection` in place.
                                    if (ordonnanceResponse.inspection.isNullOrEmpty()) {
                                        success(makeOrder)
                                        PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口回调页面的数据为缓存数据，inspection参数为null")
                                    } else {
                                        makeOrder.inspection =
                                            ordonnanceResponse.inspection
                                        success(makeOrder)
                                        PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口回调页面的数据为缓存数据")
                                    }
                                    umengPoint(this,UmengPointEventP.R_PRESCRIPTION
                                        ,"revisit_build_cache","开方页面历史信息接口成功：${makeOrder}")
                                }
                            }
                            else -> {
                                success(ordonnanceResponse)
                                umengPoint(this,UmengPointEventP.R_PRESCRIPTION
                                    ,"revisit_build_quick","开方页面历史信息接口成功：${ordonnanceResponse.toString()}")
                                PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口回调页面的数据为接口数据")
                            }
                        }
                    }

                }
                // A 403 starts the re-login flow. It then also falls through to the non-200 block
                // below, so `failure` is called too.
                it.code == 403 -> {
                    AgainLogin.againLogin(it.code)
                }
            }
            // This check is separate from the `when` above and covers every non-200 code,
            // including 403. The server `message` is passed to `failure` and logged.
            if (it.code != 200) {
                val msg = it.message
                loge("开方页面信息请求失败")
                failure(msg)
                PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面历史信息接口失败:${msg}")
                umengPoint(this,UmengPointEventP.R_PRESCRIPTION
                    ,"revisit_build_error","开方页面历史信息接口失败：${msg.toString()}")
            }
        }

    }

}
