/*
 * Turns each prescription of an OrdonnanceResponse into a ReloadRequestBean, sends the whole list
 * as one JSON body through prescriptionOrderReloadRequest wrapped in launchFlow, and routes each
 * collected response to the success or failure callback. A 200 with data logs the returned list
 * and passes it to success; a 403 first calls AgainLogin.againLogin, then, like every other
 * non-200 code, reaches failure.
 */
package com.dralerix.prescription.ui.prescription

import com.fh.baselib.manager.User
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.ReloadRequestBean
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.GsonUtil
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

suspend fun OrdonnanceViewModel.prescriptionOrderReload(
    scope : CoroutineScope,
    bean : OrdonnanceResponse?,
    doctorId : String,
    success: (bean: Any?) -> Unit,
    failure: (data: String?) -> Unit
) {
    // Stays empty when bean or its prescriptionList is null; the request is still sent with this
    // empty list.
    val drugList = mutableListOf<ReloadRequestBean>()
    bean?.prescriptionList?.forEach { item ->
        val reloadRequestBean = ReloadRequestBean()
        // Every drug field falls back to null when item.drug is null, while prescription_items,
        // the advice fields, cook and usage are read from the item itself.
        reloadRequestBean.drugstore_id = item.drug?.drugstore_id
        reloadRequestBean.drugstore_name = item.drug?.drugstore_name
        reloadRequestBean.drug_process_id = item.drug?.drug_process_id
        reloadRequestBean.drug_process_name = item.drug?.drug_process_name
        reloadRequestBean.drug_type_id = item.drug?.drug_type_id
        reloadRequestBean.drug_type_name = item.drug?.drug_type_name
        reloadRequestBean.rate_max = item.drug?.rate_max
        reloadRequestBean.rate_min = item.drug?.rate_min
        reloadRequestBean.use_limit = item.drug?.use_limit
        reloadRequestBean.had_auxiliary = item.drug?.had_auxiliary
        reloadRequestBean.had_decoction = item.drug?.had_decoction
        reloadRequestBean.prescription_items = item.prescription_items
        reloadRequestBean.drugstore_remark = item.drug?.drugstore_remark
        reloadRequestBean.advice_supply = item.advice_supply
        reloadRequestBean.advice_taboo = item.advice_taboo
        reloadRequestBean.advice_time = item.advice_time
        reloadRequestBean.cook = item.cook
        reloadRequestBean.usage = item.usage
        // The doctor check runs on the new request bean: when it holds, the logged-in
        // User.doctorId is used, otherwise the doctorId argument.
        reloadRequestBean.doctor_id = if (reloadRequestBean.isLibTypeDoctor()) User.doctorId else doctorId
        // All entries share the parent bean's register_order_id; with no registerOrderDetail each
        // entry gets "0".
        reloadRequestBean.register_order_id = bean?.registerOrderDetail?.register_order_id ?: "0"
        drugList?.add(reloadRequestBean)
    }
    launchFlow { prescriptionOrderReloadRequest(scope, drugList) }.collect {
        if(it.code == 200){
            // A 200 with null data calls neither callback and logs nothing.
            if(it.data != null){
                // The data must be a List; any other type makes this cast throw before success is
                // called.
                val data = it.data!! as List<*>
                PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面，更新药品信息接口，prescriptionOrder/reload,参数回调："+ GsonUtil.GsonString(data))
                success(data)
            }
        }else if( 403 == it.code){
            AgainLogin.againLogin(it.code)
        }
        // every non-200 response, 403 included, is also reported as a failure
        if (it.code != 200) {
            failure(it.message)
            PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面，更新药品信息接口，接口失败："+GsonUtil.GsonString(it.message))
        }
    }
}

/**
 * 实例化更新药品信息请求 (prescriptionOrder/reload)，请求体为各处方的药品信息列表
 */
internal suspend fun prescriptionOrderReloadRequest(scope: CoroutineScope, drugList: List<ReloadRequestBean>) =
    getRAPI(scope).orderReload(XUtils.createJson(XGsonUtil.GsonString(drugList)))
